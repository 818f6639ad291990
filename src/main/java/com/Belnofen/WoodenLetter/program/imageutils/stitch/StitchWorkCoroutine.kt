/*
 * Runs the stitch for a LineStitchFragment. It reads two slider percentages and three edge
 * checkboxes from the binding and passes them with the image paths to stitchImages. It then shows
 * the resulting bitmap or reports the failure, and last hides the progress bar.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch

import android.view.View
import androidx.recyclerview.widget.o0000O0_2
import com.Belnofen.WoodenLetter.R
import app.error.CommonUtils
import org.slf4j.helpers.OooOOO0_2

suspend fun LineStitchFragment.stitchWork() {
    // With no paths the function returns before the progress bar at its end is hidden.
    val paths = imagePaths ?: return
    // Slider values are percents scaled to fractions, so 25 becomes 0.25. Index 0 feeds the width
    // share and index 1 the height share.
    val percentWidth = binding.rangeSlider.values[0] / 100f
    val percentHeight = binding.rangeSlider.values[1] / 100f
    val top = binding.topCheckBox.isChecked
    val right = binding.rightCheckBox.isChecked
    val bottom = binding.bottomCheckBox.isChecked

    val stitchResult = stitchImages(paths, percentWidth, percentHeight, top, right, bottom)

    stitchResult.onSuccess { bitmap ->
        OooOOO0_2.runOnMainThread { binding.imageView.setImageBitmap(bitmap) }
    }.onFailure {
        when (it) {
            is OutOfMemoryError -> {
                val context = requireContext()
                CommonUtils.showToastMessage(
                    context,
                    context.getString(R.string.prompt_oom),
                )
            }
            else -> {
                val context = requireContext()
                o0000O0_2.OooOOoo(context, "requireContext(...)", it, context)
            }
        }
    }

    OooOOO0_2.runOnMainThread { binding.progressBar.visibility = View.GONE }
}
