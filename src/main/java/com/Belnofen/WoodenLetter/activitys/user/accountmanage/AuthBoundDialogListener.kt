package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.content.DialogInterface

/** The OK button of the notice that a QQ account is already linked: it only closes the notice. */
class AuthBoundDialogListener(private val activity: AccountManageActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
