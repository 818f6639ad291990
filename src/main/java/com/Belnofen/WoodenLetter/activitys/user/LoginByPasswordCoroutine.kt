/*
 * Performs a password login when invoked as a coroutine block: the activity's account and password
 * go to UserService, success hands the result's data to the activity, and failure restores the
 * login form and shows the error.
 */
package com.Belnofen.WoodenLetter.activitys.user

import com.Belnofen.WoodenLetter.services.UserService
import com.Belnofen.WoodenLetter.util.hide
import com.Belnofen.WoodenLetter.util.show
import kotlinx.coroutines.CoroutineScope
import message.MessageHelper

internal class LoginByPasswordCoroutine(private val activity: LoginActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = UserService.getInstance().loginByPassword(activity.getAccount(), activity.getPassword())
        result.onSuccess {
            // Unlike the failure branch, this call is not wrapped in runOnUiThread, so it runs on
            // whichever thread the coroutine resumes on.
            activity.onLoginSuccess(it.data)
        }
        result.onFailure { e ->
            // Restore the login form and report the error on the UI thread
            activity.activity.runOnUiThread {
                activity.binding.loginButton.show()
                activity.binding.progressBar.hide()
                MessageHelper.getInstance().show(activity.activity, e.message)
            }
        }
    }
}
