/*
 * Builds the text mosaic on the Default dispatcher, then, back on the caller's context, stores it
 * as previewBitmap and shows it in previewImageView.
 */
package com.Belnofen.WoodenLetter.program.imageutils

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TextPictureActivity.renderTextPicture(
    source: Bitmap,
    background: Int,
    text: String,
    fontSize: Int,
) {
    previewBitmap = withContext(Dispatchers.Default) {
        TextMosaicCoroutine(source, background, text, fontSize)
    }
    previewImageView.setImageBitmap(previewBitmap)
}
