package com.Belnofen.WoodenLetter

import android.content.DialogInterface
import com.Belnofen.WoodenLetter.util.ClipboardUtil

/** Kind 25: the dialog's copy button puts text on the clipboard and says so. */
class SharedClickListener(private val text: String, private val kind: Int, private val activity: BaseActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        ClipboardUtil.copy(text)
        activity.toast(R.string.copy_success)
    }
}
