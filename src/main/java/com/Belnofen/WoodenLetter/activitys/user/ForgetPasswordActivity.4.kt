package com.Belnofen.WoodenLetter.activitys.user

import androidx.core.graphics.drawable._000O00000Oo0OO00ooO
import com.Belnofen.WoodenLetter.BaseActivity
import kotlinx.coroutines.flow._0OoOoOO0
import kotlinx.coroutines.launch
import o6.CoroutineContexts
import app.misc2.DispatcherProvider
import app.util7.ActivityUtils

class ForgetPasswordActivity : BaseActivity() {

    private fun requestPwForget(token: String) {
        // Disabling comes first, before the loading state and the launch, so the activity is off
        // while the reset runs.
        ActivityUtils.setEnabled(this, false)
        // Shows the loading state with a string resource id
        _000O00000Oo0OO00ooO._000O00000Oo0Ooo000O(this, 0x7f1303bb)
        _0OoOoOO0._0000O000000oo0oOOO0o(this, DispatcherProvider.dispatcher()) { scope ->
            scope.launch(CoroutineContexts.of(scope)) {
                // The token is passed on unchanged; an empty token is not checked here.
                resetPassword(token)
            }
        }
    }
}
