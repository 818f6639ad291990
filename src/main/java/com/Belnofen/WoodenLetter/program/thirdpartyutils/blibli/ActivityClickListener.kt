/*
 * Handles clicks on the cover screen by the action id fixed at construction: 0 clears the input
 * field, and any other id previews the current cover bitmap in a dialog.
 */
package com.Belnofen.WoodenLetter.program.thirdpartyutils.blibli

import android.view.View

import com.Belnofen.WoodenLetter.app.dialog.ImagePreviewDialog

class ActivityClickListener(private val activity: BiliBiliCoverActivity,
                            private val actionId: Int):
    View.OnClickListener {

    // onClick 方法会在注册监听对象后，当该组件被用户单击时触发
    override fun onClick(p1: View) {
        when (actionId) {
            0 -> {
                activity.mEditText.setText("")
            }
            else -> {
                // Nothing happens while no cover is held or after its bitmap has been recycled.
                activity.coverBitmap?.also {
                    if (!it.isRecycled) {
                        val dialog = ImagePreviewDialog(activity.activity)
                        dialog.setSingleImage(it)
                        dialog.show()
                    }
                }
            }
        }
    }
}
