package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.Belnofen.WoodenLetter.app.dialog.ContentBottomSheetDialog

/** The bottom sheet that the account screen shows for the signed-in account; a click on its content closes it. */
class AccountManageDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = ContentBottomSheetDialog(requireActivity())

    companion object {
        @JvmStatic
        fun onDialogClick(dialog: ContentBottomSheetDialog, view: View) {
            dialog.dismiss()
        }
    }
}
