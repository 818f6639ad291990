package cropping

import android.net.Uri
import async.CompositionWidgetRequest

/** The image to crop ([source]; null lets the crop screen ask for one) and the crop's options. */
class CropRequest(@JvmField val source: Uri?) {
    @JvmField
    val options = CompositionWidgetRequest()

    /** Crops to a [width] x [height] frame and scales the result to that size. */
    fun setTargetSize(width: Int, height: Int) {
        options.fixedAspect = true
        options.aspectX = width
        options.aspectY = height
        options.reqWidth = width
        options.reqHeight = height
    }

    /** Fixes the crop window to the ratio [x]:[y]. */
    fun setAspectRatio(x: Int, y: Int): CropRequest {
        options.aspectX = x
        options.aspectY = y
        options.fixedAspect = true
        return this
    }
}
