/*
 * Returns a suspend block that calls the user service's logout and branches on the result. On
 * success it clears the held user state, shows a toast and then navigates away from the activity.
 * On failure it shows a message built from the thrown error.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import account.AccountCleaner
import android.support.v4.app._000O00000Ooo00OOO00
import app.error.CommonUtils
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.ActivityAccessor
import app.ui6.MessageUtils
import com.Belnofen.WoodenLetter.activitys.user.util.ErrorMessages as ErrorText
import kotlinx.coroutines.CoroutineScope
import locator.ServiceLocator
import navigation.LogoutNavigator
import state.UserStateHolder
import tasks.ActivityTasks

/**
 * Coroutine body that logs out the current user of [outerActivity] and reports the result.
 */
internal fun logoutCoroutine(outerActivity: AccountManageActivity): suspend CoroutineScope.() -> Unit = {
    ServiceLocator.userService().logout()
        .onSuccess {
            // The account state is cleared first, before any toast or navigation runs.
            AccountCleaner.clear(UserStateHolder.get())
            // 0x7f13021b is a string resource id
            CommonUtils.showToastResource(ActivityAccessor.getActivity(outerActivity), 0x7f13021b)
            // Navigation is handed to ActivityTasks.post for this activity rather than called
            // inline, and it comes after the toast call.
            ActivityTasks.post(outerActivity) {
                LogoutNavigator.navigate(ActivityAccessor.getActivity(outerActivity))
            }
        }
        .onFailure { e ->
            _000O00000Ooo00OOO00._000O00000Ooo0OOOOO0(
                MessageUtils,
                ActivityAccessor.getActivity(outerActivity),
                ErrorText.messageOf(e)
            )
        }
}
