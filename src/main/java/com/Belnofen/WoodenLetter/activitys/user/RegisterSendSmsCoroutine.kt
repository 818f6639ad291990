/*
 * Sends a verification code to target with the captcha token from data. Failure toasts the error
 * and calls setSendingState(true), success resets sendSMSImpl, and both hide the progress bar.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.content.Intent
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.services.UserService
import common.showToastMessage
import app.math.setGone

suspend fun RegisterActivity.registerSendSms(data: Intent) {
    UserService.sendCode(
        target, data.extras?.getString("key_token").toString(), RegisterActivity.isPhoneValid(this)
    ).onFailure {
        activity.showToastMessage(it.message)
        setSendingState(true)
        progressBar.setGone()
    }.onSuccess { sendSMSImpl.reset();toast(R.string.send_success)
        progressBar.setGone() }
}
