/*
 * Shows a bottom dialog that collects a new phone number or email address, chosen by isPhone, and
 * requests a verification code for it. onCreateDialog builds the dialog from isPhone and title,
 * which onSaveInstanceState stores so a recreated fragment rebuilds the same variant. The submit
 * button and the send-code view share VerificationClickListener, told apart by index 0 and 1. When
 * a captcha result comes back through onActivityResult, its token and the current input go to
 * UserService.sendCode. The dialog icon and SendSMSUIControllerImpl then show success or failure.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.services.UserService
import com.google.android.material.textfield.TextInputLayout
import common.showToastMessage
import extensions.showToastResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sms.SendSMSUIControllerImpl

class BindContactFragment : DialogFragment() {
    /**
     * Callers set isPhone and title before the dialog is shown. Both default to the email variant
     * and are the only state saved across recreation.
     */
    var isPhone = false
    var title = R.string.title_bind_email
    private lateinit var dialog: BottomActionDialog
    lateinit var mSendSMSUIControllerImpl: SendSMSUIControllerImpl
    var codeSendView: TextView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Saved values are read first because the title, icon and hint below all depend on them;
        // the current field values serve as defaults when a key is absent.
        if (savedInstanceState != null) {
            isPhone = savedInstanceState.getBoolean("isPhone", isPhone)
            title = savedInstanceState.getInt("title", title)
        }
        dialog = BottomActionDialog(requireActivity()).apply {
            setTitleRes(title)
            setIconResource(
                if (isPhone) R.drawable.ic_phone_android_black_24dp else R.drawable.ic_email_gray_24dp
            )
            inflateCustomView(R.layout.dialog_set_email)
            setPositiveButton(R.string.label_submit, DialogClickHandler(0))
            setNegativeButtonText(android.R.string.cancel)
        }
        dialog.getPositiveButton().setOnClickListener(VerificationClickListener(this, 0))
        codeSendView = dialog.findViewById(R.id.code_send_view)
        codeSendView?.setOnClickListener(VerificationClickListener(this, 1))
        getEmailInputLayout()?.hint = requireActivity()
            .getString(if (isPhone) R.string.prompt_new_phone else R.string.prompt_new_email)
        // This is created after codeSendView is looked up because the controller is handed that
        // view, which is null if the layout has no such id.
        mSendSMSUIControllerImpl = SendSMSUIControllerImpl(requireActivity(), codeSendView)
        dialog.setFullHeight()
        return dialog
    }

    fun getCodeInputLayout() = dialog.findViewById<TextInputLayout>(R.id.code_input_layout)

    /**
     * If the input layout or its edit text is missing, the safe call yields null and toString
     * gives the text "null", which neither pattern accepts.
     */
    fun getInputText() = getEmailInputLayout()?.editText?.text.toString()

    fun validateInput(): Boolean {
        val result = if (isPhone) {
            // Accepts an optional +86 or 0086 prefix, then 1, a digit from 3 to 9 and nine more
            // digits: "+8613900000000" passes, while "12900000000" fails on its second digit.
            Regex("^(?:(?:\\+|00)86)?1[3-9]\\d{9}$").matchEntire(getInputText())?.value != null
        } else Regex(
            "^[a-zA-Z0-9.!#\\\$%&'*+/=?^_`{|}~-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*$"
        ).matchEntire(getInputText())?.value != null
        // The error is set on failure and cleared on success.
        if (!result) {
            getEmailInputLayout()?.error = getString(
                if (isPhone) R.string.prompt_invalid_phone else R.string.prompt_invalid_email
            )
        } else {
            getEmailInputLayout()?.error = null
        }
        return result
    }

    fun getEmailInputLayout() = dialog.findViewById<TextInputLayout>(R.id.email_input_layout)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 114 is the captcha request; its result carries the verification token
        if (resultCode == Activity.RESULT_OK && requestCode == 114 && data != null) {
            // A result without a token skips the request and shows nothing.
            data.extras?.getString("key_token")?.also { token ->
                requireContext().showToastResource(R.string.prompt_sending)
                // setSending(false) is called before the request; the failure branch calls
                // setSending(true), while success calls reset instead.
                mSendSMSUIControllerImpl.setSending(false)
                // lifecycleScope cancels the request if the fragment is destroyed, and the Main
                // dispatcher lets both result branches touch views directly.
                lifecycleScope.launch(Dispatchers.Main) {
                    // The input is read again here, so the code goes to whatever the field holds
                    // when the captcha returns, not what it held when sending began.
                    UserService.sendCode(
                        getInputText(), token, isPhone, "UPDATE"
                    ).onSuccess {
                        requireActivity().showToastResource(R.string.send_success)
                        // The icon switches to a sent variant for phone or email, and the failure
                        // branch below swaps in the matching failed variant.
                        dialog.setIconResource(
                            if (isPhone) R.drawable.ic_baseline_send_to_mobile_24 else R.drawable.ic_baseline_forward_to_inbox_24
                        )
                        mSendSMSUIControllerImpl.reset()
                    }.onFailure { exception ->
                        dialog.setIconResource(
                            if (isPhone) R.drawable.ic_baseline_phonelink_erase_24 else R.drawable.ic_baseline_unsubscribe_24
                        )
                        mSendSMSUIControllerImpl.setSending(true)
                        requireActivity().showToastMessage(
                            getString(R.string.prompt_send_failed, exception.message)
                        )
                    }
                }
            }
        }
    }

    /**
     * These keys must match the ones read back in onCreateDialog, or a recreated dialog falls back
     * to the email defaults.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isPhone", isPhone)
        outState.putInt("title", title)
    }
}
