/*
 * Decides whether premium features may be used and, if not, opens the member subscription screen.
 * isPremiumActive reads the cached account state while holding a lock on AccountCache, and
 * requirePremium navigates only when that check fails.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import android.app.Activity
import android.content.Intent
import cipher.StringCipher
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import app.geom.DateUtils

object PremiumGate {
    fun isPremiumActive(enforce: Boolean): Boolean {
        if (!enforce) {
            return true
        }
        val isPremium = synchronized(AccountCache) {
            if (AccountCache.hasAccountStatus()) {
                if (AccountCache.isStatusActive()) true else {
                    // An inactive status still counts as premium unless the expiry date parses to
                    // a time at or before now, e.g. an expiry one hour ahead gives true.
                    val expiresAt = AccountCache.getAccountData()?.profile?.premiumExpiresAt
                    (DateUtils.parseDate(expiresAt)?.let { it <= System.currentTimeMillis() } ?: false).let { !it }
                }
            } else false
        }
        return isPremium
    }

    @StringCipher.Guarded
    fun requirePremium(activity: Activity, enforce: Boolean): Boolean {
        if (isPremiumActive(enforce)) {
            return true
        }
        // Skips navigation when the subscription screen is already showing or the activity is
        // finishing or destroyed; the flags bring an existing instance forward instead of stacking
        // another.
        if (activity !is MemberSubActivity && !activity.isFinishing && !activity.isDestroyed) {
            MemberSubActivity.start(activity, Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
        return false
    }
}
