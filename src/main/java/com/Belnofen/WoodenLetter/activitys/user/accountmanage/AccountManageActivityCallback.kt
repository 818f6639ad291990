/*
 * Forwards credentials received through onResult to the owning AccountManageActivity's
 * dispatchResult, adding the default service mode and a false flag.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import com.Belnofen.WoodenLetter.activitys.user.ResultCallback
import com.Belnofen.WoodenLetter.program.filetools.ActivityHelper
import com.Belnofen.WoodenLetter.services.ApiEndpoints.ServiceMode

class AccountManageActivityCallback internal constructor(internal val activity: AccountManageActivity) : ResultCallback {

    override fun onResult(user: String, pwd: String) {
        // The mode is looked up again on every result rather than stored in this instance.
        val serviceMode: ServiceMode = ActivityHelper.getDefaultServiceMode()
        // the fifth parameter is left to its default value
        activity.dispatchResult(serviceMode, false, user, pwd)
    }
}
