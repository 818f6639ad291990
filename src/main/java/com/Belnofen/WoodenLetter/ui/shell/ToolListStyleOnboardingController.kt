package com.Belnofen.WoodenLetter.ui.shell

import android.os.Bundle
import android.util.Log
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import dispatch.DispatchGate

class ToolListStyleOnboardingController(
    private val activity: MainActivity
) : DefaultLifecycleObserver {
    @JvmField
    val decorView: android.view.View = activity.window.decorView
    private val introShownCheck = DispatchGate(
        supplier = { SettingsStore.getInstance().prefs.getBoolean("tool_list_style_intro_shown", false) },
        destination = ShellTaskSupplier(2)
    )
    @JvmField
    val introRunnable = Runnable {
        val fm = activity.supportFragmentManager
        val guard = introShownCheck
        // Every condition bails out before the guard is taken. These include an unaccepted
        // agreement, not resumed, no window focus, the dialog tag already present, another
        // visible fragment, and finishing or destroyed.
        if (guard.inProgress
            || guard.blockedCheck.invoke()
            || !SettingsStore.getInstance().prefs.getBoolean("key_agreement_ok", false)
            || !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            || !decorView.isAttachedToWindow
            || !activity.hasWindowFocus()
            || fm.isStateSaved
            || fm.findFragmentByTag("tool_list_style_dialog") != null
            || ToolListStyleOnboardingController.hasVisibleFragment(fm)
            || activity.isFinishing
            || activity.isDestroyed
        ) return@Runnable
        // inProgress stays true while the dialog is shown, so a nested run returns early.
        // The finally block clears it even when showing throws.
        guard.inProgress = true
        try {
            val dialog = ToolListStyleDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("automatic_onboarding", true)
                }
            }
            try {
                dialog.show(fm, "tool_list_style_dialog")
            } catch (error: WindowManager.BadTokenException) {
                Log.w("ListStyleOnboarding", "Main window was not ready for the style guide", error)
                // Only a dialog that got added before the failure is touched again.
                if (dialog.isAdded) dialog.dismissAllowingStateLoss()
            } catch (error: IllegalStateException) {
                Log.w("ListStyleOnboarding", "Main window was not ready for the style guide", error)
                if (dialog.isAdded) dialog.dismissAllowingStateLoss()
            }
        } finally {
            guard.inProgress = false
        }
    }
    private val focusListener: ViewTreeObserver.OnWindowFocusChangeListener =
        WindowFocusListener(this, 0)

    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) {
        // Clearing any pending intro before posting keeps at most one queued when the activity is
        // resumed again.
        decorView.removeCallbacks(introRunnable)
        // The intro is scheduled only while the shown flag is false, and runs 250ms after resume.
        if (!SettingsStore.getInstance().prefs.getBoolean("tool_list_style_intro_shown", false)) {
            decorView.postDelayed(introRunnable, 250L)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // A queued intro never runs while the activity is paused.
        decorView.removeCallbacks(introRunnable)
    }

    override fun onStop(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) {
        decorView.removeCallbacks(introRunnable)
        // A ViewTreeObserver that is no longer alive throws IllegalStateException when a listener
        // is removed from it.
        if (decorView.viewTreeObserver.isAlive) {
            decorView.viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
        }
        activity.lifecycle.removeObserver(this)
    }

    companion object {
        // Walks the fragment tree, including child fragment managers.
        @JvmStatic
        fun hasVisibleFragment(fragmentManager: FragmentManager): Boolean {
            // Removing fragments never count, and a dialog fragment whose dialog shows counts at once.
            // Otherwise only added fragments are searched, through their child managers.
            return fragmentManager.fragments.any { fragment ->
                if (fragment.isRemoving) return@any false
                if (fragment is androidx.fragment.app.DialogFragment &&
                    fragment.dialog?.isShowing == true
                ) {
                    return@any true
                }
                fragment.isAdded && hasVisibleFragment(fragment.childFragmentManager)
            }
        }
    }
}
