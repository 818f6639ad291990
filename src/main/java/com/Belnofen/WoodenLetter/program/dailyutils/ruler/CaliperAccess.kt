/*
 * Gates the caliper feature on an active premium account. requireMember returns true for members.
 * For others it shows a bottom dialog offering the member page and returns false. On
 * lifecycle-aware activities the dialog is dismissed when the activity is destroyed, and that
 * observer is removed again on dismiss.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.app.Activity
import android.content.DialogInterface
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.o0000O0_2
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.daily.AccountSession
import functions.OnChangeListener

/**
 * 电子卡尺的会员判断与开通引导。
 */
object CaliperAccess {
    /**
     * Registers the listener with the shared account session and returns whatever addObserver
     * gives back.
     */
    fun observeMemberState(onChanged: OnChangeListener): OnChangeListener {
        return AccountSession.instance.addObserver(onChanged)
    }

    fun isMember(): Boolean {
        return AccountSession.instance.isPremiumActive()
    }

    @JvmStatic
    fun requireMember(activity: Activity): Boolean {
        if (isMember()) {
            return true
        }
        // A closing activity cannot host a dialog, so the caller just gets false.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false
        }
        val dialog = BottomActionDialog(activity)
        dialog.titleView.setText(R.string.caliper_title)
        dialog.setMessage(activity.getString(R.string.caliper_member_required))
        dialog.setNegativeButton(android.R.string.cancel, null)
        dialog.setPositiveButton(R.string.member_feature) { dialog, which ->
            startMemberActivity(activity, dialog, which)
        }
        if (activity is LifecycleOwner) {
            val owner: LifecycleOwner = activity
            // 页面销毁时一并关闭对话框
            val observer: DefaultLifecycleObserver =
                object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        dialog.dismiss()
                    }
                }
            owner.lifecycle.addObserver(observer)
            // Any dismiss, whether from a button, cancel or onDestroy, removes the observer so the
            // lifecycle stops holding the dialog.
            dialog.setOnDismissListener {
                owner.lifecycle.removeObserver(observer)
            }
        }
        dialog.show()
        // False even after the dialog is shown, so the caller must not proceed; membership is
        // checked again on the next call.
        return false
    }

    private fun startMemberActivity(context: Activity, dialog: DialogInterface, which: Int) {
        // Nothing opens when already on the member page or when the activity is closing.
        if (context is MemberSubActivity || context.isFinishing() || context.isDestroyed()) {
            return
        }
        o0000O0_2.OooOo00(MemberSubActivity.Companion, context, 537001984)
    }
}
