/*
 * Decides whether a feature level may be used: only level 1 is restricted, and only while
 * AccountCache reports no account status. On denial it opens the membership page, unless the
 * caller is that page or is finishing or destroyed.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts

import android.app.Activity
import android.content.Intent

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache

import cipher.StringCipher

object MemberGate {
    // Level 1 needs membership; without it the membership page is opened and access is denied
    @StringCipher.Guarded
    fun checkAccess(activity: Activity, requiredLevel: Int): Boolean {
        if (requiredLevel == 1 && !AccountCache.hasAccountStatus()) {
            if (activity !is MemberSubActivity) {
                if (!activity.isFinishing) {
                    if (!activity.isDestroyed) {
                        // These flags bring an existing membership page to the front rather than
                        // stacking a second copy.
                        MemberSubActivity.start(activity, Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    }
                }
            }
            return false
        }
        return true
    }

}
