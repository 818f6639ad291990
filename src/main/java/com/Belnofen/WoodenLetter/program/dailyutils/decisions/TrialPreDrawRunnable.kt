/*
 * Continues a pending theme trial only while that same trial id is still pending and its theme is
 * active. The wheel must also be visible with autoSpin on and the view lifecycle started. If any
 * check fails, it returns and leaves the pending state untouched.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import android.view.View
import androidx.lifecycle.Lifecycle
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import app.error.CommonUtils

private class TrialPreDrawRunnable(
    private val view:View,
    private val fragment:DecisionFragment,
    private val trialId:String
) : Runnable {
    override fun run() {
        if (fragment.view == null || fragment.pendingTrialId == null || fragment.pendingTrialId != trialId) return
        val theme = fragment.activeTheme

        if (theme == null || theme.id != trialId || !fragment.wheelVisible) return

        if (!fragment.binding.mTurntable.state.autoSpin) return
        if (!fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        // Without account status, trialPage.enterDisplayed must succeed. If it returns false, the
        // pending trial and auto-spin are dropped, the catalog is shown and a failure toast
        // appears.
        if (!AccountCache.hasAccountStatus() && !fragment.trialPage.enterDisplayed(
                trialId
            )
        ) {
            fragment.pendingTrialId = null
            fragment.pendingAutoSpin = false
            fragment.showCatalog()

            CommonUtils.showToastResource(fragment.requireContext(), R.string.decision_save_failed)
            return
        }

        // The pending id is cleared before updating status and spinning, so a repeated run for
        // this id stops at the first check.
        fragment.pendingTrialId = null
        fragment.updateTrialStatus()
        fragment.maybeAutoSpin()
    }
}
