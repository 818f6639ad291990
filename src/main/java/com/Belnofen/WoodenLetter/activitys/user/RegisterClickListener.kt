/*
 * Handles clicks on the registration screen with one listener class. The `action` code picks the
 * behaviour, and the untyped `target` is cast to what that behaviour needs: an
 * ActivityResultLauncher for sending to the target, a CheckBox for registering, or an Intent for
 * any other code. The register path checks the fields in a fixed order and stops at the first
 * failure, putting its message on the matching input layout or in a toast. When every check
 * passes, it disables the submit button, shows the progress bar, checks the account on the main
 * dispatcher, and then signs up.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.content.Intent
import android.util.Patterns
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import views.disableButton
import com.Belnofen.WoodenLetter.ActivityStackManager
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.services.AccountRepository
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.litesuits.common.assist.Network
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import common.showToastMessage
import toasts.showToastResource
import visibility.setVisible

/**
 * Each branch casts target with `as`, so the target must match the action code; a mismatched pair
 * throws ClassCastException when clicked.
 */
class RegisterClickListener(
    private val registerActivity: RegisterActivity,
    private val target: Any?,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {

            ACTION_SEND_TARGET -> {
                val resultLauncher = target as ActivityResultLauncher<Intent>
                if (!Network.isConnected(registerActivity.activity))
                    Toast.makeText(registerActivity.activity, R.string.not_network, Toast.LENGTH_SHORT).show()
                else {
                    // A space sets the error and returns before the pattern check, so an entry
                    // like "1 23" gets the space message rather than the invalid-account one.
                    if (registerActivity.targetInputLayout.editText?.text.toString().contains(" ", false)) {
                        registerActivity.targetInputLayout.error =
                            registerActivity.getString(R.string.prompt_error_do_not_enter_special_characters_such_as_spaces)
                        return
                    }
                    // The input is rejected only when both Android patterns fail; matching either
                    // phone or email lets the captcha screen open.
                    if (!Patterns.PHONE.matcher(registerActivity.target).matches()
                        && !Patterns.EMAIL_ADDRESS.matcher(registerActivity.target).matches()
                    ) {
                        registerActivity.targetInputLayout.error =
                            registerActivity.getString(R.string.prompt_invalid_account)
                        return
                    }
                    val intent = Intent()
                    intent.setClass(registerActivity.activity, CaptchaActivity::class.java)
                    resultLauncher.launch(intent)
                }
            }

            ACTION_REGISTER -> {
                val checkBox = this.target as CheckBox
                // Only the first true case runs, and every case returns, so the checks run in this
                // order: network, agreement box, spaces, empty account, empty code, password
                // format, then phone or email format. Code after the when is reached only when all
                // of them pass.
                when {
                    !Network.isConnected(registerActivity.activity) -> {
                        Toast.makeText(
                            registerActivity.activity,
                            R.string.not_network,
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }

                    !checkBox.isChecked -> {
                        with(WoodUtils) { registerActivity.activity.hideKeyboard() }

                        checkBox.startAnimation(
                            AnimationUtils.loadAnimation(
                                registerActivity.activity,
                                R.anim.shake
                            )
                        )

                        showToastMessage(
                            registerActivity.activity,
                            registerActivity.activity.getString(R.string.prompt_check_the_agreement_first)
                        )
                        return
                    }

                    // Spaces are tested before emptiness, so an entry of only spaces gets the
                    // space error, not the empty-account error.
                    registerActivity.target.contains(" ", false) -> {
                        registerActivity.targetInputLayout.error =
                            registerActivity.getString(R.string.prompt_error_do_not_enter_special_characters_such_as_spaces)
                        return
                    }

                    registerActivity.target.isEmpty() -> {
                        registerActivity.targetInputLayout.error =
                            registerActivity.getString(R.string.prompt_account_is_empty)
                        return
                    }

                    registerActivity.codeInputLayout.editText?.text.toString().isEmpty() -> {
                        registerActivity.codeInputLayout.error =
                            registerActivity.getString(R.string.prompt_verification_code_empty)
                        return
                    }

                    // 6 to 16 characters, not only digits and not only letters
                    Regex("^(?![0-9]+\$)(?![a-zA-Z]+\$)[a-zA-Z0-9\\&\\,\\.\\,_\\@\\{\\}\\[\\]\\/\\|\\\\\\~\\`\\!\\#\\$\\%\\^\\(\\)\\-\\=\\?\\:\\;]{6,16}\$")
                        .matchEntire(registerActivity.password)?.value == null -> {
                        // For example, "123456" fails here because it is all digits, and "abc12"
                        // fails because it is five characters long, while "abc123" passes.
                        registerActivity.passwordInputLayout.error =
                            registerActivity.getString(R.string.prompt_password_format)
                        return
                    }

                    // The account format is checked last, so a malformed account with a bad
                    // password reports the password error first.
                    !Patterns.PHONE.matcher(registerActivity.target).matches()
                            && !Patterns.EMAIL_ADDRESS.matcher(registerActivity.target)
                        .matches() -> {
                        registerActivity.targetInputLayout.error =
                            registerActivity.getString(R.string.prompt_invalid_phone_or_email)
                        return
                    }
                }
                registerActivity.submitButton.disableButton()
                setVisible(registerActivity.progressBar)

                // Sign-up runs only after checkAccount succeeds. A failure from either call runs
                // showProgress and shows the throwable's message as a toast.
                registerActivity.lifecycleScope.launch(Dispatchers.Main) {
                    AccountRepository.checkAccount(registerActivity.target).onSuccess {
                        // isPhoneValid decides whether the target goes in phone or in email, and
                        // the other field is sent empty. The same password is passed as both
                        // password and confirmation.
                        AccountRepository.signUp(
                            isPhone = RegisterActivity.isPhoneValid(registerActivity),
                            email = if (RegisterActivity.isPhoneValid(registerActivity)) {
                                ""
                            } else {
                                registerActivity.target
                            },
                            phone = if (RegisterActivity.isPhoneValid(registerActivity)) {
                                registerActivity.target
                            } else {
                                ""
                            },
                            password = registerActivity.password,
                            confirmPassword = registerActivity.password,
                            code = registerActivity.codeInputLayout.editText?.text.toString()
                        ).onSuccess {
                            RegisterActivity.showProgress(registerActivity)
                            showToastResource(registerActivity.activity, R.string.prompt_signup_success)
                            // The register screen and any LoginActivity already on the stack are
                            // closed before a new LoginActivity starts with the account and
                            // password just registered.
                            registerActivity.finish()
                            ActivityStackManager.findActivity(LoginActivity::class.java)?.finish()
                            registerActivity.startActivity(
                                LoginActivity.buildIntent(
                                    registerActivity.activity,
                                    registerActivity.target,
                                    registerActivity.password
                                )
                            )
                        }.onFailure {
                            RegisterActivity.showProgress(registerActivity)
                            showToastMessage(registerActivity.activity, it.message)
                        }
                    }.onFailure {
                        RegisterActivity.showProgress(registerActivity)
                        showToastMessage(registerActivity.activity, it.message)
                    }
                }
            }

            else -> {
                val intent = target as Intent
                registerActivity.activity.startActivity(intent)
            }
        }

    }

    companion object {
        /**
         * These codes are passed to the constructor. Any other value falls to the branch that
         * starts target as an Intent.
         */
        const val ACTION_SEND_TARGET = 0
        const val ACTION_REGISTER = 1
    }
}
