/*
 * Suspending extension on AccountDeleteFragment that asks AccountRepository to delete the account
 * and acts on the returned Result. On success it finishes the hosting activity and any
 * AccountManageActivity still tracked by ActivityStackManager, bumps the cache version, clears the
 * cached account and toasts. On failure it toasts the text that UserUtils derives from the error.
 */
package com.Belnofen.WoodenLetter.activitys.user

import app.error.CommonUtils
import com.Belnofen.WoodenLetter.ActivityStackManager
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.activitys.user.util.UserUtils
import com.Belnofen.WoodenLetter.services.AccountRepository

suspend fun AccountDeleteFragment.deleteAccountLambda() {
    val result = AccountRepository.deleteAccount()
    result.onSuccess {
        requireActivity().finish()
        //尝试关闭账号管理活动
        ActivityStackManager.findActivity(AccountManageActivity::class.java)?.finish()
        AccountCache.incrementVersion()
        AccountCache.clearAccountCache()
        CommonUtils.showToastResource(requireContext(), R.string.prompt_account_deleted_successfully)
    }
    result.onFailure { CommonUtils.showToastMessage(requireContext(), UserUtils.getErrorMessage(it)) }
}
