/*
 * Checks the cached account status before member-only actions are allowed.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.o0000O0_2
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache

/** Returns true for members; otherwise opens the membership page and returns false. */
object MemberGate {
    fun checkMembership(activity: Activity): Boolean {
        if (AccountCache.hasAccountStatus()) {
            return true
        }
        // The call is skipped when the activity is already MemberSubActivity or is finishing or
        // destroyed, but false is still returned in those cases.
        if (activity !is MemberSubActivity && !activity.isFinishing && !activity.isDestroyed) {
            o0000O0_2.OooOo00(
                MemberSubActivity.Companion,
                activity,
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )
        }
        return false
    }
}
