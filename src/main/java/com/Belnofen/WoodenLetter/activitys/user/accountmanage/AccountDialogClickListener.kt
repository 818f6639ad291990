package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.content.DialogInterface
import android.view.View

/** The close view of the account screen's info dialog: a click on it closes the dialog. */
class AccountDialogClickListener(
    private val dialog: DialogInterface,
    private val activity: AccountManageActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
