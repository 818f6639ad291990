/*
 * Handles both result paths of SketchpadActivity. A picked colour becomes the pen colour and fills
 * colorIndicator, and an OK result from the image picker is loaded by Glide into imageView as the
 * background.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sketchpad

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.colorpicker.OnColorPickedListener
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.bumptech.glide.Glide

class SketchpadCallbacks(private val activity: SketchpadActivity) : OnColorPickedListener,
    ActivityResultCallback<ActivityResult> {

    override fun onColorPicked(color: Int) {
        activity.paintView?.setPenColor(color)
        activity.colorIndicator.setImageDrawable(ColorDrawable(color))
    }

    override fun onActivityResult(result: ActivityResult) {
        // Cancelled or failed results are ignored and the current background stays.
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedFile = WoodUtils.getMatisseResultFile(result.data!!)
            val requestBuilder = Glide.with(activity.activity)
                .load(selectedFile)
            requestBuilder
                .into(activity.imageView)
        }
    }
}
