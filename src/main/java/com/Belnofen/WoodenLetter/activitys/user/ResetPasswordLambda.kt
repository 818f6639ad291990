/*
 * Suspending extension on ForgetPasswordActivity that sends the account, code and new password to
 * AccountRepository.resetPassword, marking the account as a phone number with the same mainland
 * mobile pattern as the click listener. On success it opens a LoginActivity prefilled with the
 * account and password, then finishes itself. On failure it toasts the error message.
 */
package com.Belnofen.WoodenLetter.activitys.user

import app.error.CommonUtils
import app.math.setGone
import com.Belnofen.WoodenLetter.ActivityStackManager
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.services.AccountRepository

suspend fun ForgetPasswordActivity.resetPasswordLambda() {
    val result = AccountRepository.resetPassword(
        account = getAccount(),
        code = codeEdtTxt.text.toString(),
        password = passwordEdtTxt.text.toString(),
        isPhone = Regex("^(?:(?:\\+|00)86)?1[3-9]\\d{9}$").find(getAccount()) != null
    )
    result.onSuccess {
        progressBar.setGone()
        toast(R.string.password_reset_succeeded)
        // An existing LoginActivity is finished first, so only the new, prefilled one stays on the
        // stack.
        ActivityStackManager.findActivity(LoginActivity::class.java)?.finish()
        activity.startActivity(
            LoginActivity.buildIntent(
                context = activity,
                account = getAccount(),
                password = passwordEdtTxt.text.toString()
            )
        )
        finish()
    }
    result.onFailure {
        progressBar.setGone()
        it.message.let { message ->
            CommonUtils.showToastMessage(activity, message)
        }
    }
}
