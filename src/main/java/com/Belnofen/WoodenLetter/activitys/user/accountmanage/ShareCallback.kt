/*
 * Handles three outcomes: an error shows its text as a toast, a cancel shows a fixed resource
 * message, and a response is cast to JSONObject and handed to handleLoginResponse.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import org.json.JSONObject
import p7.b_2
import p7.d_2

class ShareCallback(private val activity: AccountManageActivity) : b_2 {

    override fun a(error: d_2) {
        activity.activity.showToast("${error.b}")
    }

    override fun b(response: Any) {
        val json = response as JSONObject
        val client = AccountManageActivity.client
        // If the shared client is null, the response is dropped silently and no toast is shown.
        if (client != null) {
            handleLoginResponse(client, activity.activity, json, ShareResultCallback(activity))
        }
    }

    override fun onCancel() {
        // raw resource id of the message shown on cancel
        activity.activity.showToast(0x7F13035E)
    }
}
