/*
 * Click handler for the forgot-password screen, where mode chooses the action. Mode 0 checks the
 * network and that the account is a mainland mobile number or an email address, then opens
 * CaptchaActivity for a result. Any other mode checks the network, a looser account shape and a
 * four-character code, then shows progress and starts resetPasswordLambda.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.content.Intent
import android.view.View
import textinput.inputLayout
import visibility.setVisible
import app.payment.AppUtils
import com.Belnofen.WoodenLetter.R
import com.litesuits.common.assist.Network
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForgetPasswordClickListener(
    private val activity: ForgetPasswordActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> { //发送验证码
                // In this mode a missing network is shown as an error on the account field, while
                // the other mode uses a toast.
                val network = Network.isConnected(activity.activity)
                if (!network) {
                    activity.accountInputLayout.error =
                        activity.activity.getString(R.string.not_network)
                    return
                }
                // Optional +86 or 0086 prefix, then 1, a digit from 3 to 9 and nine more digits.
                // For example "+8613812345678" matches, while "12812345678" fails on its second
                // digit.
                val isPhone = Regex("^(?:(?:\\+|00)86)?1[3-9]\\d{9}$").find(activity.getAccount()) != null
                // Anchored email pattern: the local part uses allowed characters, then @, then
                // dot-separated labels of 1 to 63 characters that neither start nor end with a
                // hyphen.
                if (isPhone || Regex("^[a-zA-Z0-9.!#\\$%&'*+/=?^_`{|}~-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*$").find(activity.getAccount()) != null) {
                    val intent = Intent()
                    intent.setClass(activity.activity, CaptchaActivity::class.java)
                    activity.activity.startActivityForResult(intent, 0)
                } else {
                    activity.accountInputLayout.error =
                        activity.activity.getString(R.string.prompt_invalid_account)
                }

            }

            else -> {
                val network = Network.isConnected(activity.activity)
                if (!network) {
                    activity.toast(R.string.not_network)
                } else if (((!activity.getAccount()
                        .contains("@") && activity.getAccount().length < 11) || activity.getAccount()
                        .contains(" "))
                ) {
                    // Reached when the account has no "@" and fewer than 11 characters, or
                    // contains a space. For example "1381234567" (10 characters) lands here, while
                    // "a@b" passes this check even though mode 0 would reject it.
                    activity.accountInputLayout.setError(
                        activity.getString(R.string.prompt_invalid_phone_or_email)
                    )
                } else if (activity.codeEdtTxt.text.toString().length != 4) {
                    // The code must be exactly 4 characters long; only its length is checked here.
                    activity.codeEdtTxt.inputLayout.setError(
                        activity.getString(R.string.verify_code_error)
                    )
                } else {
                    activity.toast(R.string.prompt_posting)
                    activity.progressBar.setVisible()
                    // resetPasswordLambda hides the progress bar on both success and failure.
                    AppUtils.launchWhenAttached(activity, Dispatchers.Main) {
                        launch { activity.resetPasswordLambda() }
                    }
                }
            }
        }

    }

}
