package app.image

import app.delegate.TypedDelegate
import app.placeholder.LoadingStyle
import imaging.BitmapHolder
import encoding.ErrorCorrectionLevel

class ImageRequest {

    var enabled: Boolean = false

    var key: String? = null

    var width: Int = 0

    var height: Int = 0

    var callback: ErrorCorrectionLevel? = null

    var placeholder: LoadingStyle? = null

    var loader: TypedDelegate? = null

    // Recycles the previous holder's bitmap before replacing the holder.
    var bitmapHolder: BitmapHolder? = null
        set(value) {
            // Assigning the current holder again recycles that holder's own bitmap.
            bitmapHolder?.let {
                val temp = it.bitmap
                if (temp != null && temp.isRecycled.not()) {
                    temp.recycle()
                    // Clearing the field means no later read gets the recycled bitmap.
                    it.bitmap = null
                }
            }
            field = value
        }

    var circular: Boolean = false

    var radius: Float = 0f

}
