package app.placeholder

import android.graphics.Color

/**
 * Colours of a generated QR code image: the background, the dark modules ([overlayColor]) and
 * the light modules ([textColor]). [kind] tells the styles of the QR code screen apart.
 */
class LoadingStyle(@JvmField val kind: Int) {
    @JvmField
    var backgroundColor: Int = Color.WHITE
    @JvmField
    var overlayColor: Int = Color.BLACK
    @JvmField
    var textColor: Int = Color.WHITE
}
