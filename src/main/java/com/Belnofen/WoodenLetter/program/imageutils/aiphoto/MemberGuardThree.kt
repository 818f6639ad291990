/*
 * Checks AccountCache.hasAccountStatus and returns its result; when it is false, the activity may
 * first be passed to o0000O0_2.OooOo00 along with MemberSubActivity.Companion.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto

import android.app.Activity
import androidx.recyclerview.widget.o0000O0_2
import cipher.StringCipher
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache

object MemberGuardThree {

    @StringCipher.Description
    fun checkMemberAccess(activity: Activity): Boolean {
        if (AccountCache.hasAccountStatus()) return true

        // That call is skipped inside a MemberSubActivity and for an activity that is finishing or
        // destroyed.
        if (activity !is MemberSubActivity
            && !activity.isFinishing
            && !activity.isDestroyed) {
            o0000O0_2.OooOo00(MemberSubActivity.Companion, activity, 537001984)
        }
        return false
    }
}
