package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.view.View
import account.AccountActionListener
import auth.AuthClient
import auth.WechatLogin
import com.Belnofen.WoodenLetter.app.dialog.ThemedAlertDialog
import com.Belnofen.WoodenLetter.services.account.BindType

class AccountManageListener : AccountActionListener {

    override fun onUnbindClick(view: View) {
        val userAccountData = getActivity(this).userAccountData
        // With no account data the bind list is null and the account counts as unbound, so the
        // login path runs.
        val findAccount = userAccountData?.bindList
        // Already bound: only tell the user, otherwise start the client login
        if (findAccount != null && findAccount.contains(BindType.AUTH.name)) {
            val dialog = ThemedAlertDialog(getActivity(this).baseActivity)
            val activity = getActivity(this)
            dialog.setTitle(2131887207)
            val bindType = BindType.AUTH
            // Both placeholders get the same value, the enum name "AUTH".
            dialog.setMessage(activity.getString(2131886860, bindType.name, bindType.name))
            dialog.setPositiveButton(android.R.string.ok, AuthBoundDialogListener(activity))
            dialog.show()
        } else {
            // A null client makes the click do nothing; no dialog or error is shown.
            val client = AuthClient.instance
            client?.login(getActivity(this).baseActivity, getActivity(this).authListener)
        }
    }

    override fun onLogoutClick(view: View) {
        val userAccountData = getActivity(this).userAccountData
        // A null bind list also counts as unbound here.
        val findAccount = userAccountData?.bindList
        // Already bound: only tell the user, otherwise start the WeChat login
        if (findAccount != null && findAccount.contains(BindType.WECHAT.name)) {
            val dialog = ThemedAlertDialog(getActivity(this).baseActivity)
            val activity = getActivity(this)
            dialog.setTitle(2131887207)
            dialog.setMessage(
                activity.getString(
                    2131886860,
                    activity.getString(2131887424),
                    activity.getString(2131887424)
                )
            )
            dialog.setPositiveButton(android.R.string.ok, WechatBoundDialogListener(activity))
            dialog.setNegativeButton(android.R.string.cancel, null)
            dialog.show()
        } else {
            // Without an API instance no auth request is sent and the click is silently ignored.
            val api = WechatLogin.api
            if (api != null) {
                WechatLogin.sendAuthRequest(api)
            }
        }
    }
}
