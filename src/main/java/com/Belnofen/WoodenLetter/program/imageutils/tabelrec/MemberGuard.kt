/*
 * Gates member-only features: it returns true only when the account cache reports a status, and
 * every other case returns false.
 */
package com.Belnofen.WoodenLetter.program.imageutils.tabelrec

import android.app.Activity
import androidx.recyclerview.widget.o0000O0_2
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache

object MemberGuard {
    fun checkMember(activity: Activity): Boolean {
        return when {
            AccountCache.hasAccountStatus() -> true
            // No launch happens here, so the subscription screen is not stacked on itself or
            // started from a finishing activity.
            activity is MemberSubActivity -> false
            activity.isFinishing || activity.isDestroyed -> false
            else -> {
                // opens the membership subscription page
                o0000O0_2.OooOo00(MemberSubActivity.Companion, activity, 537001984)
                false
            }
        }
    }
}
