/*
 * Serves the account screen as both the QQ sign-in listener and a request callback. A sign-in
 * result is read as JSON and handed, with the Tencent instance, to TencentLogin, whose token
 * callback binds the QQ account on the activity; errors become toasts.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import app.tencent.TencentLogin
import app.error.CommonUtils
import com.makeramen.roundedimageview.oOO0o0oO
import org.json.JSONObject
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import app.fragment.ToastUtil
import app.net.RequestCallback
import request.RequestError
import app.text.StringUtils
import app.library.AccountManageHelper

class Callback internal constructor(private val activity: AccountManageActivity) : RequestCallback, IUiListener {

    // The QQ sign-in's answer, which the account screen hands on from onActivityResult.
    override fun onComplete(response: Any) = onResult(response)

    override fun onError(error: UiError) = ToastUtil.show(activity, error.errorMessage)

    /**
     * Cancelling sign-in does nothing, so no message or progress change follows.
     */
    override fun onCancel() {}

    override fun onStart() {
        val baseActivity = oOO0o0oO.oO000o0(activity)
        AccountManageHelper.showProgress(baseActivity, 2131886852)
    }

    override fun onResult(result: Any) {
        // A result that is not a JSONObject throws ClassCastException here.
        val json = result as JSONObject
        // Without a Tencent instance the result is dropped with no message.
        val tencent = TencentLogin.getTencent() ?: return
        val baseActivity = oOO0o0oO.oO000o0(activity)
        TencentLogin.handleLoginResult(tencent, baseActivity, json) { token -> activity.bindQqAccount(token) }
    }

    override fun onDispatch(d: RequestError) {
        val baseActivity = oOO0o0oO.oO000o0(activity)
        CommonUtils.showToastMessage(baseActivity, StringUtils.valueOf(d.message))
    }
}
