/*
 * Returns whether the cached account has a membership status; when it does not, opens the member
 * subscription screen and returns false.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect

import android.app.Activity
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache

object VipChecker {

    fun checkVip(activity: Activity): Boolean {
        return if (AccountCache.hasAccountStatus()) {
            true
        } else {
            // Skipping the launch when already on MemberSubActivity avoids stacking a second copy
            // of it, and a finishing or destroyed activity cannot start one.
            if (activity !is MemberSubActivity) {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.startActivity(MemberSubActivity.getIntent(activity).addFlags(537001984))
                }
            }
            false
        }
    }

}
