/*
 * Registers a seed through AccountRepository; on success it reloads the accounts, dismisses the
 * dialog and toasts a success message, and on failure it toasts the exception message.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.services.AccountRepository
import app.error.CommonUtils

/**
 * Must run in a coroutine while the fragment is attached, because requireContext throws
 * IllegalStateException otherwise.
 */
internal suspend fun setUpAccount(fragment: AvatarDialogFragment, seed: String) {
    val result = AccountRepository.registerSeed(seed)

    if (result.isSuccess) {
        AccountManageActivity.loadAccounts()
        fragment.dismiss()
        CommonUtils.showToastResource(
            fragment.requireContext(),
            R.string.set_up_successfully
        )
    }

    result.exceptionOrNull()?.let {
        CommonUtils.showToast(
            fragment.requireContext(),
            it.message
        )
    }
}
