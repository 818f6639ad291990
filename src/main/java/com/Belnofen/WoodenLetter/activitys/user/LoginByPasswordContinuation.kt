package com.Belnofen.WoodenLetter.activitys.user

import com.Belnofen.WoodenLetter.services.ApiService
import com.Belnofen.WoodenLetter.util.gone
import com.Belnofen.WoodenLetter.util.stopLoading
import kotlinx.coroutines.CoroutineScope
import toast.ToastUtils

/**
 * Coroutine body started by [LoginActivity] to log in with account and password.
 */
internal class LoginByPasswordContinuation(
    val activity: LoginActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Credentials are read from the activity when the coroutine runs, not when this object is
        // built.
        val loginResponse = ApiService.loginByPassword(
            activity.username,
            activity.password
        )

        // Success passes the data straight to the activity; only the failure branch switches to
        // the UI thread.
        loginResponse.onSuccess {
            activity.onLoginSuccess(it.data)
        }.onFailure { exception ->
            // UI has to be reset on the main thread
            activity.activity.runOnUiThread {
                activity.binding.loginButton.stopLoading()
                activity.binding.progressBar.gone()
                ToastUtils.show(activity.activity, exception.message)
            }
        }
    }

}
