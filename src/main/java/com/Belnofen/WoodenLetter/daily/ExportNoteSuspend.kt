/*
 * Renders a daily note to a PNG file 1080 pixels wide on the IO dispatcher. It then saves the file
 * to pictures and deletes it, or shares it through a chooser. Cancellation is rethrown, other
 * failures go to showError, and setExporting(false) runs on every path.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.ClipData
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DailyNotePreviewActivity.exportNote(item: DailyItem, save: Boolean) {
    try {
        val width = 1080
        val file = withContext(Dispatchers.IO, DailyNoteExporter(width, this@exportNote, item))
        if (save) {
            try {
                withContext(Dispatchers.IO) { file.fileUri(this@exportNote) }
                Toast.makeText(
                    this@exportNote, R.string.dd_note_export_saved, Toast.LENGTH_SHORT
                ).show()
            } finally {
                file.delete()
            }
        } else {
            val uri = FileProvider.getUriForFile(this@exportNote, "$packageName.fileprovider", file)
            val clipData = ClipData.newUri(contentResolver, getString(R.string.dd_note), uri)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // ClipData also carries the URI so the read grant reaches receivers.
                setClipData(clipData)
            }
            startActivity(Intent.createChooser(intent, getString(R.string.dd_note_share)))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        showError(e)
    } finally {
        setExporting(false)
    }
}
