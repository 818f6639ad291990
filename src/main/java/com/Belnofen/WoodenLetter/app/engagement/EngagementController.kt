/*
 * Decides when a delayed check may run on the activity's decor view, and keeps it in step with the
 * activity lifecycle. Resume reposts `checkRunnable` through `scheduleCheck`, pause cancels it,
 * and destroy detaches listeners, dismisses any dialog handle and unregisters the observer.
 * `scheduleCheck` posts only when listeners are registered and `canShow` passes. `canShow`
 * combines view-model flags, activity and lifecycle state, window focus, saved state, dialogs
 * already on screen, and a stored agreement flag.
 */
package com.Belnofen.WoodenLetter.app.engagement

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.dispatch.DialogHandle
import app.engagement.EngagementViewModel
import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.MainActivityAction
import com.Belnofen.WoodenLetter.daily.GlobalLayoutDispatcher
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import com.Belnofen.WoodenLetter.ui.shell.WindowFocusListener
import com.Belnofen.WoodenLetter.util.helper.SettingsStore

class EngagementController(
    val activity: MainActivity,
    val appState: EngagementViewModel,
    val agreementCheck: MainActivityAction
) : DefaultLifecycleObserver {
    /**
     * Captured once and used both to post or cancel `checkRunnable` and as the owner of the
     * view-tree observer the listeners are attached to.
     */
    val decorView: View = activity.window.decorView
    val checkRunnable = ImageTaskRunnable(22, this)
    val windowFocusListener =
        WindowFocusListener(this, 1)
    val layoutListener =
        GlobalLayoutDispatcher(3, this)
    var dialog: DialogHandle? = null
    /**
     * `scheduleCheck` posts, and `removeListeners` detaches, only while this is true;
     * `removeListeners` always resets it.
     */
    var listenersRegistered = false

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        scheduleCheck()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Stops a check posted in `onResume` from firing after the activity has paused.
        decorView.removeCallbacks(checkRunnable)
    }

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancels any pending check and detaches listeners before the dialog handle is dropped.
        removeListeners()
        dialog?.dismiss()
        dialog = null
        activity.lifecycle.removeObserver(this)
    }

    fun scheduleCheck() {
        if (appState.ratingDisabled) {
            removeListeners()
            return
        }
        val cb = checkRunnable
        // Cancelling before reposting keeps at most one pending instance, so repeated calls
        // restart the 1200 ms delay rather than stacking.
        decorView.removeCallbacks(cb)
        if ((listenersRegistered)) {
            if ((canShow())) {
                decorView.postDelayed(cb, 1200L)
            }
        }
    }

    fun removeListeners() {
        val cb = checkRunnable
        val view = decorView
        view.removeCallbacks(cb)
        if ((listenersRegistered)) {
            // Calling remove on a `ViewTreeObserver` that is no longer alive throws
            // `IllegalStateException`.
            if ((view.viewTreeObserver.isAlive)) {
                view.viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusListener)
                view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        }
        listenersRegistered = false
    }

    fun canShow(): Boolean {
        if (appState.ratingDisabled || appState.shareDisabled) return false
        if (activity.isFinishing || activity.isDestroyed) return false
        // A negative result means the state is below `RESUMED`, for example `STARTED` after
        // `onPause`.
        if (activity.lifecycle.currentState.compareTo(Lifecycle.State.RESUMED) < 0) return false
        val view = decorView
        if ((!view.isAttachedToWindow)) return false
        if ((!view.isLaidOut)) return false
        if (!activity.hasWindowFocus() || activity.supportFragmentManager.isStateSaved()) return false
        // Stays hidden while any dialog fragment, at any nesting depth, is showing.
        if (hasVisibleDialog(activity.supportFragmentManager)) return false
        val prefs = SettingsStore.getInstance().prefs
        // The stored flag defaults to false when it is absent. The action's result is cast to
        // `Boolean`, and both must be true.
        if (!prefs.getBoolean("key_agreement_ok", false) || !(agreementCheck.invoke() as Boolean)) return false
        return true
    }

    companion object {
        /**
         * Recurses through nested managers. Only fragments that are added and not being removed
         * count. Example: a plain host fragment whose child manager holds a `DialogFragment` with
         * a showing dialog makes the recursive call return true.
         */
        fun hasVisibleDialog(manager: FragmentManager): Boolean {
            val fragments = manager.fragments
            if ((fragments.isEmpty())) return false
            for (fragment in fragments) {


                if (fragment.isAdded && !fragment.isRemoving) {
                    if (fragment is DialogFragment) {
                        val dialog = (fragment as DialogFragment).dialog
                        if (dialog != null && dialog.isShowing) {
                            return true
                        }
                    }
                    if (hasVisibleDialog(fragment.childFragmentManager)) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
