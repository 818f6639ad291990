package com.Belnofen.WoodenLetter.activitys.user

import org.json.JSONObject

class LoginCallback(private val activity: LoginActivity) : p7.b_2 {
    override fun b(response: Any) {
        // Hand the login response on only when the SDK instance is available
        val tencent = LoginActivity.tencent
        if (tencent != null) {
            // A non-JSONObject response throws ClassCastException here.
            QQLoginHelper.onLoginComplete(tencent, activity.baseActivity, response as JSONObject, LoginCallbacks(activity))
        }
    }

    /**
     * Cancelling only shows a message; it never reaches QQLoginHelper.
     */
    override fun onCancel() {
        activity.baseActivity.showMessageRes(0x7f13035e)
    }

    override fun a(tencentError: p7.d_2) {
        activity.baseActivity.showMessage(tencentError.errorMessage.toString())
    }
}
