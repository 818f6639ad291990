/*
 * Routes results back into TextImageActivity: picked colors and activity results set the text or
 * background color indicator, and submitted text sets the seek bar. The index fixed at
 * construction picks the target for each color path.
 */
package com.Belnofen.WoodenLetter.program.textutils

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.colorpicker.ColorPickerLauncher
import app.colorpicker.OnColorPickedListener
import com.Belnofen.WoodenLetter.app.dialog.OnTextSubmitListener

class TextImageCallback(activity: TextImageActivity, val index: Int) :
    ActivityResultCallback<ActivityResult>, OnColorPickedListener, OnTextSubmitListener {

    companion object {
        const val TEXT_COLOR = 2
        const val BG_COLOR = 3
    }

    val activity = activity

    override fun onColorPicked(color: Int) {
        when (index) {
            TEXT_COLOR -> {
                activity.textColorIndicatorView.setColor(color)
            }

            else -> {
                activity.bgColorIndicatorView.setColor(color)
            }
        }
    }

    /**
     * Index 0 targets the text indicator and any other index the background; only RESULT_OK with
     * non-null data changes a color, so a cancelled pick leaves it unchanged.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (index) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        activity.textColorIndicatorView.setColor(ColorPickerLauncher.parseColorResult(data))
                    }
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        activity.bgColorIndicatorView.setColor(ColorPickerLauncher.parseColorResult(data))
                    }
                }
            }
        }
    }

    override fun onTextSubmit(text: String) {
        // Non-integer text makes toInt throw NumberFormatException; valid values are clamped to
        // 1..2048, so "5000" gives 2048 and "0" gives 1.
        val i = text.toInt()
        if (i > 2048) {
            activity.seekBar.setProgress(2048)
        } else if (i < 1) {
            activity.seekBar.setProgress(1)
        } else {
            activity.seekBar.setProgress(i)
        }
    }
}
