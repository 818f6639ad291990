/*
 * Decides membership from cached account data and, for non-members, hands the activity to the
 * subscription screen; callers continue only when requireMembership returns true.
 */
package app.pdf

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.o0000O0_2
import app.geom.DateUtils
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache

/**
 * 会员门控：[isPremium] 判定当前帐户是否为会员；[requireMembership] 非会员时打开会员订阅页。
 */
object MembershipGate {
    @JvmStatic
    fun isPremium(): Boolean = synchronized(AccountCache) {
        // Any exception from the cache or the date check yields false, so a failure counts as
        // non-member. The lock serializes these reads with other code that synchronizes on
        // AccountCache.
        runCatching {
            DateUtils.isExpired(
                AccountCache.hasAccountStatus(),
                AccountCache.isStatusActive(),
                AccountCache.getAccountData()?.profile?.premiumExpiresAt,
                System.currentTimeMillis()
            )
        }.getOrDefault(false)
    }

    @JvmStatic
    fun requireMembership(activity: Activity): Boolean {
        if (isPremium()) return true
        // Nothing is launched from the subscription screen itself or from a finishing or destroyed
        // activity, but non-members still get false.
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
