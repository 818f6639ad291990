/*
 * Handles a choice in a dialog by saving the picked index to shared data, redrawing the activity's
 * labels and closing the dialog. Mode 0 stores the index as the yayun type, and any other mode
 * stores it as the poem type.
 */
package com.Belnofen.WoodenLetter.program.otherutils.cangtou

import android.content.DialogInterface
import com.Belnofen.WoodenLetter.BaseActivity

class CangtouTypeClickListener(val poetryActivity: CangtouPoetryActivity, val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                BaseActivity.setShareData("cangtou_yayun_type", which)
                poetryActivity.refreshTypeLabels()
                dialog.dismiss()
            }
            else -> {
                BaseActivity.setShareData("cangtou_type", which)
                poetryActivity.refreshTypeLabels()
                dialog.dismiss()
            }
        }
    }
}
