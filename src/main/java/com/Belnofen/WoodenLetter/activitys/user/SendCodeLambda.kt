/*
 * Requests a verification code for the token through ApiCallHelper and updates the password-reset
 * screen with the outcome. The query runs first, then the progress bar and password visibility are
 * updated whether or not it succeeded. After that, success shows a message and finishes the reset
 * flow, while failure shows an error dialog built from the result's exception.
 */
package com.Belnofen.WoodenLetter.activitys.user

import account.AccountInput
import app.service.ApiCallHelper
import app.adapter.DialogBridgeUtils
import com.Belnofen.WoodenLetter.activitys.user.util.ErrorMessages
import com.litesuits.common.receiver._0000O000000o0o0000o00
import com.makeramen.roundedimageview.oOO0o0oO
import com.tencent.mm.opensdk.modelpay.oOooOOO
import dialog.ErrorDialogs
import flow.ForgetPasswordSteps
import message.MessageHelper
import org.adw.library.widgets.discreteseekbar._0oOo0oO0
import text.StringLookup

/**
 * Requests a verification code for [token] and reports the outcome on [outerActivity].
 */
internal class SendCodeLambda(
    private val outerActivity: ForgetPasswordActivity,
    private val token: String
) {

    /**
     * Must be called from a coroutine, because the query suspends until it returns a Result.
     */
    suspend operator fun invoke() {
        val service = oOooOOO._0000O000000o0o0oOO0OO()
        val account = AccountInput.getAccount(outerActivity)
        // Reads the account a second time and is true only when it equals the helper's default
        // result.
        val z = ApiCallHelper.getDefaultResult() == AccountInput.getAccount(outerActivity)
        val result = ApiCallHelper.invokeQuery(
            service, account, token, z, _0oOo0oO0._0000O000000oo0o0Oo0o(shorts, 47, 9, 2053)
        )

        _0000O000000o0o0000o00._0OOO(outerActivity.progressBar)
        DialogBridgeUtils.setPasswordVisible(outerActivity, true)

        if (result.isSuccess) {
            MessageHelper.show(outerActivity, 2131887006)
            ForgetPasswordSteps.finishForgetPassword(outerActivity)
        } else {
            // Fall back to a generic error when the failure carries no exception
            val error = result.exceptionOrNull()
                ?: Exception(StringLookup.getString(oOO0o0oO.oO000o0(outerActivity), 2131886590))
            // ErrorMessages turns the exception, original or fallback, into the dialog text.
            ErrorDialogs.show(outerActivity, ErrorMessages.getMessage(error))
        }
    }

    companion object {
        @JvmStatic
        private val shorts = ShortArray(0)
    }
}
