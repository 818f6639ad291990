package com.Belnofen.WoodenLetter.activitys.user

import app.tencent.TencentLogin
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import org.json.JSONObject

class LoginCallback(private val activity: LoginActivity) : IUiListener {
    override fun onComplete(response: Any) {
        // Hand the login response on only when the SDK instance is available
        val tencent = TencentLogin.getTencent()
        if (tencent != null) {
            // A non-JSONObject response throws ClassCastException here.
            TencentLogin.handleLoginResult(tencent, activity, response as JSONObject) { token -> activity.sendQQLoginRequest(token) }
        }
    }

    /**
     * Cancelling only shows a message; it never reaches the sign-in request.
     */
    override fun onCancel() {
        activity.toast(0x7f13035e)
    }

    override fun onError(tencentError: UiError) {
        activity.toast(tencentError.errorMessage.toString())
    }
}
