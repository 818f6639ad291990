/*
 * Builds a horizontal ProgressBar when the dialog is constructed and adds it to the dialog content
 * in init. The setters and increment write straight to that bar.
 */
package com.Belnofen.WoodenLetter.app.dialog

import android.app.Activity
import android.widget.LinearLayout
import android.widget.ProgressBar

/** A [BaseDialog] with a horizontal progress bar under the message. */
open class HorizontalProgressDialog(activity: Activity) : BaseDialog(activity) {
    val progressBar: ProgressBar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).apply {
        // Converts 24dp to pixels, for example 72px at density 3.0; the vertical padding is half
        // of that.
        val padding = (24 * activity.resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    init {
        // Runs after the property initializer above, so progressBar already exists here.
        addCustomView(progressBar)
    }

    fun setMax(max: Int) {
        progressBar.max = max
    }

    fun setMaxProgress(max: Int) = setMax(max)

    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    fun increment() {
        // Adds one step; ProgressBar keeps its value within 0 to max.
        progressBar.incrementProgressBy(1)
    }

    fun incrementProgress() = increment()
}
