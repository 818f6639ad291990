/*
 * Gates member-only features: returns true when AccountCache has an account status, otherwise
 * returns false, first calling o0000O0_2.OooOo00 unless the activity is the subscription screen,
 * finishing or destroyed.
 */
package com.Belnofen.WoodenLetter.program.imageutils.objectcount

import android.app.Activity
import androidx.recyclerview.widget.o0000O0_2
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache

object MembershipGuard {
    fun checkMembership(activity: Activity): Boolean {
        if (AccountCache.hasAccountStatus()) {
            return true
        }
        // 跳转会员页
        if (activity !is MemberSubActivity && !activity.isFinishing && !activity.isDestroyed) {
            o0000O0_2.OooOo00(MemberSubActivity.Companion, activity, 537001984)
        }
        return false
    }
}
