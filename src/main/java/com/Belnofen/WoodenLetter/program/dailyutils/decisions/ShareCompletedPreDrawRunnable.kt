/*
 * Makes the final readiness check before a share runs. If any condition fails, it finishes the
 * ticket and refreshes the menu. Otherwise it launches shareCompletedBitmap in the view lifecycle
 * scope, so the share is cancelled with the view.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class ShareCompletedPreDrawRunnable(
    private val view:View,
    private val fragment:DecisionFragment,
    private val ticket:DecisionShareState.Ticket,
) : Runnable {
    override fun run() {
        // The view null check comes first because viewLifecycleOwner throws when the fragment has
        // no view.
        if (fragment.view == null ||
            !fragment.wheelVisible ||
            !fragment.shareState.isCurrent(ticket) ||
            !fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) ||
            fragment.binding.turntable.rotating ||
            !fragment.binding.turntable.turntableView.contentReady
        ) {
            fragment.shareState.finish(ticket)
            fragment.activity?.invalidateOptionsMenu()

            return
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.shareCompletedBitmap(ticket)
        }
    }
}
