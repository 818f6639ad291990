/*
 * Saves a new username on the server. On success it closes the update screen, shows a toast and
 * refreshes the account management screen if that screen is on the activity stack. The button is
 * re-enabled on both success and failure.
 */
package com.Belnofen.WoodenLetter.activitys.user

import com.Belnofen.WoodenLetter.ActivityStackManager
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity
import com.Belnofen.WoodenLetter.services.AccountRepository
import common.CommonUtils
import views.setEnable

internal suspend fun IDUpdateActivity.setUsername(uname: String) {
    AccountRepository.setUsername(uname).onSuccess {
        activity.finish()
        CommonUtils.showToastResource(activity, R.string.set_up_successfully)
        val accountActivity = ActivityStackManager
            .findActivity(AccountManageActivity::class.java) as AccountManageActivity?
        accountActivity?.let {
            val account = it.accountData
            if (account != null) {
                account.profile?.username = uname
            }
            // The cached profile is patched locally first, then a fresh profile is requested.
            it.viewModel.fetchUserProfile()
        }
        mButton.setEnable()
    }.onFailure { error ->
        CommonUtils.showToastMessage(activity, error.toString())
        mButton.setEnable()
    }
}
