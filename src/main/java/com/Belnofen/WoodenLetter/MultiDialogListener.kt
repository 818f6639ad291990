package com.Belnofen.WoodenLetter

import android.content.DialogInterface

/** A dialog button whose click runs the action in [target] (kind 26: a Runnable). */
class MultiDialogListener(@JvmField val kind: Int, @JvmField val target: Any?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        (target as Runnable).run()
    }
}
