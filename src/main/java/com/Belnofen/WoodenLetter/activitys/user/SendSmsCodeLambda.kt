/*
 * Suspending extension on ForgetPasswordActivity that requests a reset-password SMS code for the
 * given token under scene RESET_PWD. Success toasts and starts the sendSMS countdown, and failure
 * toasts the error. Both outcomes hide the progress bar.
 */
package com.Belnofen.WoodenLetter.activitys.user

import app.math.setGone
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.services.AccountRepository

suspend fun ForgetPasswordActivity.sendSmsCodeLambda(
    token: String,
) {
    val result = AccountRepository.sendSmsCode(
        account = getAccount(),
        token = token,
        isPhone = Regex("^(?:(?:\\+|00)86)?1[3-9]\\d{9}$").find(getAccount()) != null,
        scene = "RESET_PWD"
    )
    result.onSuccess {
        toast(R.string.send_success);
        sendSMS.startCountdown()
        progressBar.setGone()
    }
    result.onFailure {
        progressBar.setGone()
        setLoading(true)
        toast((it ?: Exception(activity.getString(R.string.login_error))).message)
    }
}
