package com.Belnofen.WoodenLetter.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.annotation.StringRes
import com.Belnofen.WoodenLetter.app.dialog.HorizontalProgressDialog

/** The progress dialog of the older screens: a [HorizontalProgressDialog]. */
open class ProgressDialog2(activity: Activity) : HorizontalProgressDialog(activity) {
    /** Shows the name of the item being processed as the message. */
    fun setCurrentName(name: String?) {
        setMessage(name as CharSequence?)
    }

    fun setButton(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?) {
        setPositiveButton(textRes, listener)
    }
}
