/*
 * Renders a session to a bitmap and writes it to a file off the main thread. It then either copies
 * the file to the gallery or shares it through a chooser.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048

import android.content.ClipData
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import com.Belnofen.WoodenLetter.R
import com.bumptech.glide.OooO0OO_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Game2048Activity.shareImage(session: SessionRecord, save: Boolean) {
  try {
    val image = OooO0OO_2.createShareBitmap(this, session)
    val file = try {
      withContext(Dispatchers.IO) {
        saveBitmap(this@shareImage, image)
      }
    } finally {
      // Recycled in finally so the bitmap is freed even when writing fails.
      image.recycle()
    }
    if (save) {
      try {
        loadFileUri(file)
        Toast.makeText(
          this,
          R.string.game2048_export_saved,
          Toast.LENGTH_SHORT
        ).show()
      } finally {
        // The temporary file is deleted after the copy, even if the copy throws.
        file.delete()
      }
    } else {
      val uri = FileProvider.getUriForFile(
        this,
        "$packageName.fileprovider",
        file
      )
      val intent = Intent(Intent.ACTION_SEND)
        .setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      // Setting clipData lets the read grant follow the intent through the chooser.
      intent.clipData = ClipData.newUri(
        contentResolver,
        getString(R.string.game2048_share_page),
        uri
      )
      val chooser = Intent.createChooser(
        intent,
        getString(R.string.game2048_share_image)
      )
      startActivity(chooser)
    }
  } catch (error: CancellationException) {
    // Rethrown so that coroutine cancellation is not reported as an export error.
    throw error
  } catch (e: Exception) {
    Toast.makeText(this, R.string.game2048_export_error, Toast.LENGTH_LONG).show()
  } finally {
    // Reset on every exit path so that another export can start.
    exporting = false
  }
}
