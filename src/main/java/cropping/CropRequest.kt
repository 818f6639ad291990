package cropping

import android.net.Uri
import async.CompositionWidgetRequest

/** The image to crop ([source]; null lets the crop screen ask for one) and the crop's options. */
class CropRequest(@JvmField val source: Uri?) {
    @JvmField
    val options = CompositionWidgetRequest()
}
