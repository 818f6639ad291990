package com.Belnofen.WoodenLetter.activitys.user

import android.content.Intent
import com.Belnofen.WoodenLetter.services.UserService
import coroutine.LifecycleWrapper
import dialog.ErrorDialog
import view.ViewVisibility

/**
 * Registers the account with the captcha result returned in [intent].
 * On failure the error is shown, the form is enabled again and the progress bar is hidden.
 */
internal class RegisterActivityResultCoroutine(
    private val activity: RegisterActivity,
    private val intent: Intent
) : suspend (LifecycleWrapper) -> Unit {

    override suspend fun invoke(scope: LifecycleWrapper) {
        // Only one branch runs: success hands over to the activity, failure leaves the user on the
        // form.
        UserService.register(
            activity.account,
            CaptchaActivity.getResult(intent).toString(),
            activity.useEmail
        ).onSuccess {
            activity.onRegisterSuccess()
        }.onFailure { e ->
            ErrorDialog.show(activity.baseActivity, e.message)
            // Re-enabling input lets the user correct the details and submit again.
            activity.setInputEnabled(true)
            ViewVisibility.hide(activity.progressBar)
        }
    }
}
