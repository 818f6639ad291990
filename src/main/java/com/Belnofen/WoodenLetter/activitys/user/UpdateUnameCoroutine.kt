/*
 * Sends a new username through AccountService and reacts on the calling screen. On success it
 * syncs any open account page, closes the screen and shows a toast; on failure it shows an
 * ErrorDialog, and both paths hide the submit button's loading state.
 */
package com.Belnofen.WoodenLetter.activitys.user

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity
import com.Belnofen.WoodenLetter.services.AccountService
import com.Belnofen.WoodenLetter.util.ActivityStack
import com.Belnofen.WoodenLetter.util.hideLoading
import com.Belnofen.WoodenLetter.util.toast
import dialog.ErrorDialog

internal class UpdateUnameCoroutine(
    val uname: String, val activity: IDUpdateActivity
) {

    suspend fun invokeSuspend() {
        val activity = activity
        AccountService.updateUname(uname)
            .onSuccess {
                // The account page may not be on the activity stack, in which case the null check
                // skips the sync.
                val accountManageActivity = ActivityStack.instance
                    .getActivity(AccountManageActivity::class.java) as AccountManageActivity?
                if (accountManageActivity != null) {
                    // Keep the account page's cached user info in step with the new name
                    accountManageActivity.accountData?.userInfo?.uname = uname
                    accountManageActivity.adapter.notifyDataSetChanged()
                }
                activity.activity.finish()
                activity.activity.toast(2131887009)
                activity.submitButton.hideLoading()
            }
            .onFailure {
                // Unlike the success path, the screen is not finished here, so the user stays on
                // it.
                ErrorDialog.show(activity.activity, it.message)
                activity.submitButton.hideLoading()
            }
    }
}
