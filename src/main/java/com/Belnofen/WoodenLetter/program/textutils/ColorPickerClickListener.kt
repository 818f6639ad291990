/*
 * Opens a color picker for the text-image screen: index 0 targets the text color indicator, and
 * any other index targets the background one. Each click builds a fresh ColorPickerLauncher wired
 * to the shared result launcher and to a TextImageCallback tagged TEXT_COLOR or BG_COLOR, so the
 * picked color lands on the matching indicator.
 */
package com.Belnofen.WoodenLetter.program.textutils

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.colorpicker.ColorPickerLauncher

class ColorPickerClickListener(
    activity: TextImageActivity,
    val launcher: ActivityResultLauncher<Intent>,
    val index: Int
) : View.OnClickListener {

    val activity = activity

    override fun onClick(v: View) {
        when (index) {
            0 -> ColorPickerLauncher(activity.activity).apply {
                pickerLauncher = launcher
                listener = TextImageCallback(this@ColorPickerClickListener.activity, TextImageCallback.TEXT_COLOR)
                pickColorFromView(this@ColorPickerClickListener.activity.textColorIndicatorView)
            }

            else -> ColorPickerLauncher(activity.activity).apply {
                pickerLauncher = launcher
                listener = TextImageCallback(this@ColorPickerClickListener.activity, TextImageCallback.BG_COLOR)
                pickColorFromView(this@ColorPickerClickListener.activity.bgColorIndicatorView)
            }
        }
    }

}
