/*
 * Returns true when AccountCache reports an account status. Otherwise it returns false and, unless
 * the activity is already MemberSubActivity, finishing or destroyed, calls o0000O0_2.OooOo00 with
 * MemberSubActivity and single-top and reorder-to-front flags.
 */
package app.membership

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.o0000O0_2
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache

object MemberGuard {
    fun checkMembership(context: Activity): Boolean {
        if (AccountCache.hasAccountStatus()) {
            return true
        }
        //会员检测
        // 检查Activity状态并启动会员界面
        if (context !is MemberSubActivity && !context.isFinishing && !context.isDestroyed) {
            o0000O0_2.OooOo00(
                MemberSubActivity,
                context,
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )
        }
        return false
    }
}
