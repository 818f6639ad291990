/*
 * Renders the current gradient to a bitmap at the size typed by the user and passes it on as a PNG
 * image item. The progress bar shows while the bitmap is rendered off the main thread and is
 * hidden before the image item runs.
 */
package com.Belnofen.WoodenLetter.program.imageutils.gradientimage

import android.view.View
import android.widget.ProgressBar
import com.Belnofen.WoodenLetter.util.PngImageItem
import com.Belnofen.WoodenLetter.util.runWithOptionalView
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun generateGradient(
    activity: GradientActivity,
    progressBar: ProgressBar,
    widthInput: TextInputEditText,
    heightInput: TextInputEditText
) {
    progressBar.visibility = View.VISIBLE
    val drawable = activity.buildGradient()
    val width = widthInput.text.toString().toIntOrNull()
    val height = heightInput.text.toString().toIntOrNull()
    // Empty or non-numeric size text gives null from toIntOrNull, and an empty color list gives a
    // null drawable; in each case the bar is hidden and nothing is rendered.
    if (drawable == null || width == null || height == null) {
        progressBar.visibility = View.GONE
        return
    }
    // Rendering runs on the IO dispatcher; the function then resumes on the caller's dispatcher to
    // touch views again.
    val androidBitmap = withContext(Dispatchers.IO) {
        drawable.render(width, height)
    }
    progressBar.visibility = View.GONE
    val imageItem = PngImageItem(androidBitmap, "gradient")
    imageItem.runWithOptionalView(activity.activity, progressBar)
}
