/*
 * Sends one OAuth link or unlink request, chosen by the disconnect flag, then reports the result:
 * success shows a string-resource toast and then the activity's loading state, failure toasts the
 * error's message.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import com.Belnofen.WoodenLetter.services.AccountService
import com.Belnofen.WoodenLetter.services.ApiConfig
import kotlinx.coroutines.CoroutineScope
import toast.ToastHelper

/**
 * Coroutine body of AccountManageActivity.connectOauth: links or unlinks an OAuth account
 * and reports the outcome to the user.
 */
internal class ConnectOauthCoroutine(
    private val oauth: ApiConfig.RequestParams,
    private val disconnect: Boolean,
    private val unionId: String?,
    private val openId: String?,
    private val code: String?,
    private val activity: AccountManageActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The nullable identifiers and code are forwarded to the request unchanged.
        AccountService.submitRequest(oauth, disconnect, unionId, openId, code)
            .onSuccess {
                activity.activity.toast(2131886941)
                activity.showLoading()
            }
            .onFailure {
                // The failure's own message is shown, so its wording comes from the request layer.
                ToastHelper.show(activity.activity, it.message)
            }
    }
}
