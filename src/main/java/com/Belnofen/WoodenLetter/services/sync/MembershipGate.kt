/*
 * Gates membership features in the UI. checkMembership shows a login prompt when signed out;
 * otherwise it passes cached account status, premium expiry and the current time to
 * MembershipChecker, and on an error shows a bottom dialog. That dialog appears only for the
 * required and expired cases, with renew wording when expired and open wording otherwise.
 */
package com.Belnofen.WoodenLetter.services.sync

import android.app.Activity
import android.content.DialogInterface
import androidx.recyclerview.widget.o0000O0_2
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.about.ViewClickListener
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.activitys.user.util.LoginDialogs
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog

/**
 * 会员权益 UI 拦截处理器
 */
object MembershipGate {

    /**
     * 续期/开通 按钮点击统一跳转
     */
    @JvmStatic
    fun onRenewClicked(activity: Activity, dialog: DialogInterface, which: Int) {
        openMemberSub(activity, dialog, which)
    }

    private fun openMemberSub(context: Activity, @Suppress("UNUSED_PARAMETER") dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        // Nothing happens when the activity is already MemberSubActivity or is finishing or
        // destroyed.
        if (context is MemberSubActivity || context.isFinishing || context.isDestroyed) return
        o0000O0_2.OooOo00(MemberSubActivity.Companion, context, 537001984)
    }

    /**
     * 在执行特定功能前进行会员权益检查
     */
    fun checkMembership(activity: Activity): Boolean {
        val cache = AccountCache

        // When logged out, the login prompt replaces any membership check and the caller gets
        // false.
        if (!cache.isLoggedIn()) {
            LoginDialogs.showLoginPrompt(activity)
            return false
        }

        val membershipError = MembershipChecker.INSTANCE.checkMembership(
            cache.hasAccountStatus(),
            cache.isStatusActive(),
            cache.getAccountData()?.profile?.premiumExpiresAt,
            System.currentTimeMillis()
        )

        // A null result from the checker means membership passes and the feature may run.
        if (membershipError == null) return true

        showMembershipDialog(activity, membershipError)
        return false
    }

    /**
     * 展示会员状态弹窗
     */
    fun showMembershipDialog(activity: Activity, errorType: SyncErrorType): Boolean {
        // Any other error type shows no dialog and returns false.
        if (errorType !in listOf(
                SyncErrorType.MEMBERSHIP_REQUIRED,
                SyncErrorType.MEMBERSHIP_EXPIRED
            )
        ) {
            return false
        }

        val isExpired = errorType == SyncErrorType.MEMBERSHIP_EXPIRED
        BottomActionDialog(activity).apply {
            titleView.setText(if (isExpired) R.string.sync_membership_renew else R.string.sync_membership_open)
            setMessage(activity.getString(if (isExpired) R.string.sync_membership_expired else R.string.sync_membership_required))
            setNegativeButton(android.R.string.cancel, null)
            // The positive button reuses the renew or open label chosen for the title.
            setPositiveButton(
                if (isExpired) R.string.sync_membership_renew else R.string.sync_membership_open,
                ViewClickListener(activity, 5)
            )
            show()
        }
        return true
    }
}
