/*
 * A Glide target that sends a loaded image to one of three screens chosen by the integer tag. Tag
 * 0 shows it in an AiPhotoActivity and records its size, tag 1 shows it in a LineStitchFragment
 * and starts stitching, and any other tag hands it to a WaterMarkActivity. The value field must
 * hold the object that matches the tag, because each branch casts it without a check and a
 * mismatch throws ClassCastException.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Size
import com.Belnofen.WoodenLetter.program.imageutils.stitch.LineStitchFragment
import com.Belnofen.WoodenLetter.program.imageutils.watermark.WaterMarkActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class AiPhotoTargetCallback<T : Any>(
    val tag: Int,
    val value: Any?,
) : CustomTarget<T>() {

    private fun onSourceCleared(placeholder: Drawable?) {}

    private fun onStitchCleared(placeholder: Drawable?) {}

    private fun onWaterMarkCleared(placeholder: Drawable?) {}

    /**
     * T must be Bitmap at runtime, since every branch casts the resource to Bitmap.
     */
    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        when (tag) {
            0 -> {
                val bitmap = resource as Bitmap
                val activity = value as AiPhotoActivity
                activity.mSourceImageView.setImageBitmap(bitmap)

                activity.imageSize = Size(
                    bitmap.width,
                    bitmap.height
                )
            }

            1 -> {
                val bitmap = resource as Bitmap
                val fragment = value as LineStitchFragment
                fragment.binding.image.setImageBitmap(bitmap)
                fragment.startStitching()
            }

            else -> {
                val bitmap = resource as Bitmap
                val activity = value as WaterMarkActivity
                activity.selectedBitmap = bitmap
                bitmap.toString()
                activity.editText.setText("")
                // The watermark is applied again only when a source bitmap is already set;
                // otherwise the new selection is just stored.
                if (activity.sourceBitmap != null) {
                    activity.applyWaterMarkSafely()
                }
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
