package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo

import android.app.Activity
import android.content.Intent
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.daily.AccountSession

object MemberGuard {
    @JvmStatic
    fun checkMembership(activity: Activity): Boolean {
        // Premium accounts pass straight through with true.
        if (AccountSession.isPremiumActive()) return true
        // Opens the subscription page only if the caller is not that page and is not closing. The
        // flags reuse an existing page instead of stacking a copy. False is returned either way.
        if (activity !is MemberSubActivity && !activity.isFinishing && !activity.isDestroyed)
            MemberSubActivity.start(
                activity,
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )
        return false
    }
}
