/*
 * Decides whether the protractor screen opens, based on AccountSession's premium status. For
 * premium accounts, showMembershipRequiredDialog starts ProtractorActivity directly. Otherwise it
 * shows a bottom dialog whose positive button is a ViewClickListener. When the host activity is a
 * LifecycleOwner, a lifecycle observer closes the dialog on the host's destruction.
 * ProtractorDismissListener is then given that owner and observer, the same pair that
 * dismissMembershipDialog takes in order to detach the observer.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.o0000O0_2

import com.Belnofen.WoodenLetter.program.imageutils.protractor.ClickCallback
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.about.ViewClickListener
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.daily.AccountSession

object ProtractorAccess {

    fun isProUser(): Boolean {
        return AccountSession.isPremiumActive()
    }

    fun safeObserveAccount(callback: ClickCallback): ClickCallback {
        return AccountSession.addObserver(callback)
    }

    /**
     * Reads AccountCache's version while holding AccountCache's own monitor, so the read is
     * serialized with any other code that synchronizes on that object.
     */
    fun observeAccountRepository(): ProtractorAccessGuard {
        return synchronized(AccountCache) {
            ProtractorAccessGuard(AccountCache.getVersion())
        }
    }

    @JvmStatic
    fun showMembershipRequiredDialog(activity: Activity): Boolean {
        // A finishing or destroyed activity cannot host a dialog or start a screen, so the method
        // returns false and does nothing.
        if (activity.isFinishing || activity.isDestroyed) return false
        if (isProUser()) {
            // SINGLE_TOP reuses a ProtractorActivity already at the top of the task instead of
            // stacking another one, and true tells the caller the screen was opened.
            activity.startActivity(Intent(activity, ProtractorActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
            return true
        }
        val dialog = BottomActionDialog(activity)
        dialog.titleView.setText(R.string.protractor_pro_title)
        dialog.setMessage(dialog.activity.getString(R.string.protractor_member_required))
        // Activities that are not LifecycleOwners still get the dialog, but nothing closes it
        // automatically when they are destroyed.
        val lifecycleOwner = activity as? LifecycleOwner
        dialog.setNegativeButton(android.R.string.cancel, null)
        dialog.setPositiveButton(R.string.member_feature, ViewClickListener(activity, 4))
        lifecycleOwner?.let { owner ->
            // Close the dialog together with its host
            val observer = object : DefaultLifecycleObserver {
                override fun onDestroy(lifecycleOwner: LifecycleOwner) {
                    dialog.dismiss()
                }
            }
            owner.lifecycle.addObserver(observer)
            dialog.setOnDismissListener(ProtractorDismissListener(owner, observer))
        }
        dialog.show()
        // Returns false whenever the dialog is shown, since the protractor itself was not opened.
        return false
    }

    @JvmStatic
    fun dismissMembershipDialog(
        lifecycleOwner: LifecycleOwner,
        observer: DefaultLifecycleObserver,
        dialogInterface: DialogInterface
    ) {
        // Detaching the observer keeps the host's lifecycle from holding on to an already closed
        // dialog.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }

    @JvmStatic
    fun openMembersPage(activity: Activity, dialog: DialogInterface, which: Int) {
        // Returns without navigating when the caller already is the member page or is going away.
        // REORDER_TO_FRONT brings an existing member page forward rather than creating another
        // one.
        if (activity is MemberSubActivity || activity.isFinishing || activity.isDestroyed) return
        o0000O0_2.OooOo00(
            MemberSubActivity.Companion,
            activity,
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        )
    }
}
