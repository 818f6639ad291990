package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import app.adapter3.QuickAdapter
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import callback.AccountActionListener
import com.Belnofen.WoodenLetter.app.dialog.ListDialog
import com.Belnofen.WoodenLetter.services.ApiConfig

class AccountManageListener(private val activity: AccountManageActivity) :
    AccountActionListener {

    companion object {
        private val EmptyShorts = ShortArray(0)

        // Static bridges that forward untyped callback arguments to the typed handlers.

        @JvmStatic
        fun activityOf(listener: Any): AccountManageActivity {
            return (listener as AccountManageListener).activity
        }

        @JvmStatic
        fun callLogout(dialog: Any, activity: Any, view: Any) {
            logout(dialog as AlertDialog, activity as AccountManageActivity, view as View)
        }

        @JvmStatic
        fun callShowAccountDialog(listener: Any, z: Boolean) {
            (listener as AccountManageListener).showAccountDialog(z)
        }

        @JvmStatic
        fun callDisconnect(activity: Any, z: Boolean, di: Any, i: Int) {
            disconnect(activity as AccountManageActivity, z, di as DialogInterface, i)
        }

        @JvmStatic
        fun callOpenUserAgreement(activity: Any, di: Any, i: Int) {
            openUserAgreement(activity as AccountManageActivity, di as DialogInterface, i)
        }

        @JvmStatic
        fun forwardRequest(
            activity: Any,
            params: Any?,
            z: Boolean,
            first: Any?,
            second: Any?,
            third: Any?,
            i: Int,
            extra: Any?
        ) {
            AccountManageActivity.`access$1100`(
                activity as AccountManageActivity,
                params as ApiConfig.RequestParams?,
                z,
                first as String?,
                second as String?,
                third as String?,
                i,
                extra
            )
        }

        @JvmStatic
        fun callHandleMenuClick(listDialog: Any, listener: Any, adapter: Any, view: Any, position: Int) {
            handleMenuClick(
                listDialog as ListDialog,
                listener as AccountManageListener,
                adapter as QuickAdapter,
                view as View,
                position
            )
        }
    }
}
