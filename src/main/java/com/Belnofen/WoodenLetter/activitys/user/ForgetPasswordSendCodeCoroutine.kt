/*
 * Runs the password reset as a suspend function object that takes a CoroutineScope. It reads the
 * account, code and password from the ForgetPasswordActivity it holds, and uses the result to
 * update that screen's progress bar and navigation.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.view.View
import android.widget.Toast
import com.Belnofen.WoodenLetter.app.ActivityStack
import com.Belnofen.WoodenLetter.services.UserService
import errors.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import patterns.AccountPattern

internal class ForgetPasswordSendCodeCoroutine(
    private val activity: ForgetPasswordActivity
) : suspend (CoroutineScope) -> Unit {

    // Submits the new password; on success the login screen is reopened with the entered credentials.
    override suspend fun invoke(scope: CoroutineScope) {
        // The fourth argument is true only when the whole account string matches
        // AccountPattern.regex, because matches requires a full match.
        UserService.resetPassword(
            activity.account,
            activity.code,
            activity.password,
            AccountPattern.regex.matches(activity.account)
        ).onSuccess {
            activity.progressBar.visibility = View.GONE
            Toast.makeText(activity, 2131821250, Toast.LENGTH_SHORT).show()
            ActivityStack.getInstance().finishActivity(LoginActivity::class.java)
            val baseActivity = activity.activity
            baseActivity.startActivity(
                LoginActivity.newIntent(baseActivity, activity.account, activity.password)
            )
            activity.finish()
        }.onFailure {
            // The failure path also hides the progress bar, then passes the throwable's message,
            // which may be null, to ErrorHandler.
            activity.progressBar.visibility = View.GONE
            ErrorHandler.show(activity.activity, it.message)
        }
    }
}
