package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.content.DialogInterface

/**
 * Positive button of the unbind confirmation that [AccountManageListener] shows: index 1 of
 * [AccountDialogListener] (the dialog shown for `true`) unbinds the phone number, index 0 the email.
 */
object AccountDialogHandler {
    @JvmStatic
    fun handleFirstClick(activity: AccountManageActivity, dialog: DialogInterface, which: Int) =
        activity.deleteListener.disconnect(activity, false, dialog, which)

    @JvmStatic
    fun handleClick(activity: AccountManageActivity, dialog: DialogInterface, which: Int) =
        activity.deleteListener.disconnect(activity, true, dialog, which)
}
