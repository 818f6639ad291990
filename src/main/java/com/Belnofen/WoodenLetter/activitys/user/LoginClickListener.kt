/*
 * Handles the two clickable views of LoginDialog. Mode 0 checks the account and password fields
 * against rules that depend on isRegisterMode, then sends them with the dialog's channel and code
 * to AccountRepository.loginViaConnect; any other mode flips isRegisterMode and relabels the form.
 * The listener keeps no state of its own and works only through the dialog's binding and flag, so
 * the binding must exist before any click.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.o0000O0_2
import app.camera.CommonUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.services.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Mode 0 validates and submits the form; any other mode switches between creating and connecting an account. */
class LoginClickListener(
    val dialog: LoginDialog,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Old errors are cleared first so a corrected field loses its message. Each check
                // below returns at its first failure, so at most one error shows.
                dialog.binding.usernameLayout.error = null
                dialog.binding.passwordLayout.error = null
                // A new user name is 4 to 15 letters or digits and not digits only: "ab12" passes,
                // while "1234" and "ab" fail.
                if (dialog.isRegisterMode && Regex("^(?![0-9]+$)[a-zA-Z0-9]{4,15}$").matchEntire(
                        dialog.readAccount()
                    )?.value == null
                ) {
                    dialog.binding.usernameLayout.error =
                        dialog.getString(R.string.prompt_uname_format)
                    return
                }
                // Connecting an existing account accepts an e-mail address, a phone number or a user name
                if (!dialog.isRegisterMode && Regex("^[a-zA-Z0-9.!#\\$%&'*+/=?^_`{|}~-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*$")
                        .matchEntire(
                            dialog.readAccount()
                        )?.value == null && Regex("^(?:(?:\\+|00)86)?1[3-9]\\d{9}$")
                        .matchEntire(
                            dialog.readAccount()
                        )?.value == null && Regex("^(?![0-9]+$)[a-zA-Z0-9]{4,15}$")
                        .matchEntire(
                            dialog.readAccount()
                        )?.value == null
                ) {
                    // Reached only when the account matches none of the three forms. A phone
                    // number is 1, a digit from 3 to 9 and nine more digits, optionally after +86
                    // or 0086, as in 13812345678.
                    dialog.binding.usernameLayout.error =
                        dialog.getString(R.string.prompt_invalid_phone_or_email_or_uname)
                    return
                }
                // A new password is 6 to 16 letters, digits or listed symbols, and is neither all
                // digits nor all letters: "abc123" passes, while "abcdef" fails.
                if (dialog.isRegisterMode && Regex("^(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9\\&\\,\\.\\,_\\@\\{\\}\\[\\]\\/\\|\\\\\\~\\`\\!\\#\\$\\%\\^\\(\\)\\-\\=\\?\\:\\;]{6,16}$")
                        .matchEntire(
                            dialog.readPassword()
                        )?.value == null
                ) {
                    dialog.binding.passwordLayout.error =
                        dialog.getString(R.string.prompt_password_format)
                    return
                }
                // When connecting, only the length is checked, so passwords of 5 or 17 characters
                // fail.
                if (!dialog.isRegisterMode && (dialog.readPassword().length !in 6..16)) {
                    dialog.binding.passwordLayout.error =
                        dialog.getString(R.string.prompt_password_length)
                    return
                }
                // Inputs are read here, before the coroutine, so the request uses what was entered
                // at the tap.
                val account = dialog.readAccount()
                val password = dialog.readPassword()
                val code = dialog.code
                val channel = dialog.channel
                val button = dialog.binding.actionButton
                // The button is enabled again in both result branches, so repeated taps cannot
                // send a second request meanwhile.
                CommonUtils.disableButton(button)
                dialog.lifecycleScope
                    .launch(Dispatchers.Main) {
                        val result = AccountRepository.loginViaConnect(
                            channel,
                            code,
                            account,
                            password,
                            dialog.isRegisterMode
                        )
                        result.onSuccess { model ->
                            dialog.callback?.onAccountData(model)
                            CommonUtils.enableButton(dialog.binding.actionButton)
                        }
                        result.onFailure { e ->
                            val context = dialog.requireContext()
                            o0000O0_2.OooOOoo(context, "requireContext(...)", e, context)
                            CommonUtils.enableButton(dialog.binding.actionButton)
                        }
                    }
            }

            else -> {
                // The flag also decides which rules mode 0 applies on the next submit. The hint
                // text is shown only while connecting.
                dialog.isRegisterMode = !dialog.isRegisterMode
                dialog.binding.usernameLayout.hint =
                    dialog.getString(if (dialog.isRegisterMode) R.string.hint_enter_user_name else R.string.hint_login_target)
                dialog.binding.errorText.setText(dialog.getString(if (dialog.isRegisterMode) R.string.title_complete_info else R.string.title_your_account))
                CommonUtils.setVisible(
                    dialog.binding.hintText,
                    !dialog.isRegisterMode
                )
                dialog.binding.forgotPasswordText.setText(if (dialog.isRegisterMode) R.string.label_i_already_have_an_account_and_would_like_to_connect else R.string.prompt_no_account)
            }
        }
    }
}
