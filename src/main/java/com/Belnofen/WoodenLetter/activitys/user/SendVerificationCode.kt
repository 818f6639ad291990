/*
 * Binds a phone number or email address to the account by sending the typed account and
 * verification code to AccountRepository.bindContact; success shows a toast, sets RESULT_OK and
 * closes the host activity, and failure shows the error as a toast.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.app.Activity
import com.Belnofen.WoodenLetter.services.AccountRepository
import com.Belnofen.WoodenLetter.util.toast
import common.showToastMessage
import org.slf4j.helpers.OooOOO0_2

suspend fun BindContactFragment.sendVerificationCode() {
    val type = if (isPhone) "phone" else "email"
    val account = getInputText()
    val code = getCodeInputLayout()?.editText?.text.toString()
    val outcome = AccountRepository.bindContact(type, account, code)
    outcome.onSuccess {
        OooOOO0_2.runOnMainThread {
            requireContext().showToastMessage("绑定成功")
            // RESULT_OK tells the activity that started this one that the binding went through.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }.onFailure {
        requireContext().toast(it)
    }
}
