/*
 * Returns true when AccountCache reports an account status. Otherwise it returns false and, unless
 * the caller is already a MemberSubActivity or is finishing or destroyed, launches
 * MemberSubActivity through o0000O0_2.OooOo00.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.selfielight

import android.app.Activity

import androidx.recyclerview.widget.o0000O0_2

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache

import cipher.StringCipher

object MembershipGate {
    @StringCipher.Guarded
    fun ensureMembership(activity: Activity): Boolean {
        if (AccountCache.hasAccountStatus()) {
            return true
        }
        if (activity !is MemberSubActivity && !activity.isFinishing && !activity.isDestroyed) {
            o0000O0_2.OooOo00(MemberSubActivity.Companion, activity, 537001984)
        }
        return false
    }
}
