package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import app.adapter3.QuickAdapter
import android.view.View
import com.Belnofen.WoodenLetter.activitys.user.util.UserNavigator
import com.Belnofen.WoodenLetter.app.dialog.ListDialog
import listener.AccountActionListener

class AccountManageListener : AccountActionListener {

    private companion object {

        // Item click of the two-option dialog: the chosen setting is switched off
        fun handleDisableSelect(
            dialog: ListDialog,
            bind: AccountManageListener,
            adapter: QuickAdapter,
            view: View,
            position: Int,
        ) {
            dialog.dismiss()
            if (position == 0) {
                dispatchToggle(bind, false)
            } else {
                applyToggle(bind, false)
            }
        }

        // Item click of the three-option dialog: switches a setting on or flips the view model flag
        fun handleItemSelect(
            dialog: ListDialog,
            bind: AccountManageListener,
            activity: AccountManageActivity,
            adapter: QuickAdapter,
            view: View,
            position: Int,
        ) {
            dialog.dismiss()
            when (position) {
                0 -> dispatchToggle(bind, true)
                1 -> applyToggle(bind, true)
                2 -> activity.viewModel.checked?.set(!activity.viewModel.checked!!.get())
            }
        }
    }

    override fun onClick(view: View) {
        UserNavigator.open(getActivity(this).activity)
    }
}
