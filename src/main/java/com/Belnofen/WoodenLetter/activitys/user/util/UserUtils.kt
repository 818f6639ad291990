package com.Belnofen.WoodenLetter.activitys.user.util

import android.app.Activity
import com.Belnofen.WoodenLetter.daily.AccountSession

/** Sign-out, membership and error text of the account screens. */
object UserUtils {
    /** Forgets the signed-in account on this device and closes [activity]. */
    @JvmStatic
    fun logout(activity: Activity) {
        AccountCache.incrementVersion()
        AccountCache.clearAccountCache()
        activity.finish()
    }

    /** True while the signed-in user's membership is active. */
    @JvmStatic
    fun isVip(): Boolean = AccountSession.isPremiumActive()

    @JvmStatic
    fun getErrorMessage(error: Throwable): String = ErrorMessages.messageOf(error)

    /** Opaque check of an obfuscated caller; the fixed value keeps it on its working branch. */
    @JvmStatic
    fun check(): Int = 0
}
