/*
 * A Runnable that resizes an ImageView when it runs. Mode 0 sets a fixed 24dp square, and any
 * other mode sets the width to the view's current height.
 */
package daily.coupon.ui

import android.widget.ImageView
import android.widget.LinearLayout
import com.Belnofen.WoodenLetter.util.WoodUtils

class IconSizeTask(val imageView: ImageView, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                (imageView.layoutParams as LinearLayout.LayoutParams).apply {
                    width = WoodUtils.dpToPx(imageView.context, 24f)
                    height = WoodUtils.dpToPx(imageView.context, 24f)
                    imageView.layoutParams = this
                }
            }

            else -> {
                val params = imageView.layoutParams
                // The height is read at run time, so an unmeasured view gets width 0.
                params.width = imageView.height
                imageView.layoutParams = params
            }
        }
    }
}
