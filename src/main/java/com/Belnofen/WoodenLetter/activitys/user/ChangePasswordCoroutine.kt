/*
 * Sends the password change through AccountRepository and reacts to the result. On success it
 * shows a toast, closes any AccountManageActivity on the stack and the fragment's own activity,
 * then opens LoginActivity prefilled with the cached display name and the new password. On failure
 * it shows the error text from UserUtils, and both outcomes re-enable the confirm button.
 */
package com.Belnofen.WoodenLetter.activitys.user

import views.enableButton
import com.Belnofen.WoodenLetter.activitys.user.util.UserUtils
import com.Belnofen.WoodenLetter.ActivityStackManager
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.services.AccountRepository
import common.showToastMessage
import toasts.showToastResource

suspend fun changePassword(confirmNewPassword: String, newPassword: String, oldPassword: String?, f: ResetPasswordFragment) {
    AccountRepository.updatePassword(confirmNewPassword, newPassword, oldPassword).onSuccess {
        showToastResource(f.requireContext(), R.string.prompt_password_change_success)
        ActivityStackManager.findActivity(AccountManageActivity::class.java)?.finish()
        f.requireActivity().finish()
        f.startActivity(
            LoginActivity.buildIntent(
                f.requireContext(),
                AccountCache.getDisplayName(),
                newPassword
            )
        )
        f.confirmButton.enableButton()
    }.onFailure {
        showToastMessage(f.requireContext(), UserUtils.getErrorMessage(it))
        f.confirmButton.enableButton()
    }
}
