/*
 * Handles clicks on the watermark screen: mode 0 closes the activity, and any other mode previews
 * the result bitmap in a dialog.
 */
package com.Belnofen.WoodenLetter.program.imageutils.watermark

import android.view.View
import com.Belnofen.WoodenLetter.app.dialog.ImagePreviewDialog

class WaterMarkClickListener(val activity: WaterMarkActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            else -> {
                // Nothing happens when no result bitmap exists yet.
                activity.resultBitmap?.let {
                    ImagePreviewDialog(activity.activity).run {
                        setSingleImage(it)
                        show()
                    }
                }
            }
        }
    }

}
