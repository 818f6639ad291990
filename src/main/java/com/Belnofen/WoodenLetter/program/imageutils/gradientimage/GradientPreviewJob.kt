/*
 * Builds a gradient drawable, draws it into a bitmap of the size typed in the two fields on the IO
 * dispatcher, then shows that bitmap in a preview dialog; a null gradient ends the preview early.
 */
package com.Belnofen.WoodenLetter.program.imageutils.gradientimage

import android.graphics.Bitmap
import android.graphics.Canvas
import com.Belnofen.WoodenLetter.app.dialog.ImagePreviewDialog
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GradientActivity.showGradientPreview(
    imageWidthEditText: TextInputEditText,
    imageHeightEditText: TextInputEditText
) {

    val drawable = buildGradient() ?: return

    // A size that is not a positive integer ends here, so no bitmap is built.
    val width = imageWidthEditText.text.toString().toIntOrNull() ?: return
    val height = imageHeightEditText.text.toString().toIntOrNull() ?: return
    if (width <= 0 || height <= 0) return

    // The bounds match the bitmap, so for an entry of 300 by 200 the gradient fills every pixel of
    // the 300x200 ARGB_8888 bitmap.
    val bitmap = withContext(Dispatchers.IO) {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        bitmap
    }

    ImagePreviewDialog(activity).apply {
        setSingleImage(bitmap)
        show()
    }
}
