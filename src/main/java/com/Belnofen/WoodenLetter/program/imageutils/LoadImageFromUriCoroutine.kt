/*
 * Reads a bitmap from the URI on the IO dispatcher, then, back on the caller's context, stores and
 * shows it in the activity, or shows a snackbar when reading yields null.
 */
package com.Belnofen.WoodenLetter.program.imageutils

import android.graphics.Bitmap
import android.net.Uri
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadImageFromUriCoroutine(
    private val activity: TextPictureActivity,
    private val uri: Uri
) {
    suspend operator fun invoke() {
        val bitmap: Bitmap? = withContext(Dispatchers.IO) {
            ReadBitmapCoroutine(activity = activity, uri = uri).invoke()
        }
        if (bitmap != null) {
            activity.selectedBitmap = bitmap
            // Drops the preview kept for the earlier image.
            activity.previewBitmap = null
            activity.preIvw.setImageBitmap(bitmap)
        } else {
            activity.snackBar(R.string.text_picture_image_read_failed)
        }
    }
}
