/*
 * Runs logout for the account management screen and reacts to the outcome. On success it notifies
 * listeners of the login state, shows a message and posts a final step to the UI thread. On
 * failure it shows a toast with text built from the error.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import a1.UiThread
import androidx.fragment.app._000O00000Ooo00o0000
import com.Belnofen.WoodenLetter.program.otherutils.random.MessageHelper
import com.Belnofen.WoodenLetter.services.UserRepositories
import com.tencent.mm.opensdk.diffdev.a._000O00000Oo00OO0O0OO
import com.yalantis.ucrop.task._0O0Oo00
import h0.HostActivities
import h9.ErrorText
import kotlinx.coroutines.CoroutineScope
import org.apache.mina.proxy.handlers.http.digest._0000O000000o00OOOoo0O
import t6.LoginStateNotifier
import v4.LoginState

internal class LogoutContinuation(
    private val activity: AccountManageActivity
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        UserRepositories.logout()
            .onSuccess {
                // The state is read after logout has succeeded, so listeners get the post-logout
                // state.
                LoginStateNotifier.notify(LoginState.current())
                // message resource id
                MessageHelper.show(HostActivities.of(activity), 0x7f130195 xor _0O0Oo00._000O00000Oo0OOoOO0o)
                // This step runs last, after the notify and the message, and is posted through
                // UiThread.run with the activity.
                UiThread.run(activity, Runnable {
                    _000O00000Ooo00o0000._0000O000000ooo0O0o0(HostActivities.of(activity))
                })
            }
            .onFailure { error ->
                _000O00000Oo00OO0O0OO.showToast(
                    _0000O000000o00OOOoo0O._000O00000Oo00O000Oo0o(),
                    HostActivities.of(activity),
                    ErrorText.of(error)
                )
            }
    }
}
