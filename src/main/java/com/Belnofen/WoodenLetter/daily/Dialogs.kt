package com.Belnofen.WoodenLetter.daily

import android.app.Activity
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder

/** Plain message dialogs of the daily screens. */
object Dialogs {
    /** A message with one button that closes the dialog. */
    fun showWarning(activity: Activity, message: String, buttonRes: Int) {
        AppDialogBuilder(activity).setMessage(message).setPositiveButton(buttonRes, null).show()
    }
}
