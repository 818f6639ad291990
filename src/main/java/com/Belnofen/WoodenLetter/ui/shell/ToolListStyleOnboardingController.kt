/*
 * Shows a one-time tool list style intro on the activity's decor view while the stored flag is
 * unset, defaulting to false when nothing is stored. Resume posts the intro 250 ms later, and
 * pause and destroy cancel it. A window focus listener is registered at construction. Destroy also
 * removes that listener and this observer. The companion walks fragment managers to tell whether
 * any fragment is showing.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import dispatch.DispatchGate

class ToolListStyleOnboardingController(
    @JvmField val activity: MainActivity
) : DefaultLifecycleObserver {
    @JvmField
    val decorView: android.view.View = activity.window.decorView
    /**
     * The gate reads the same intro-shown flag as onResume, with the same false default.
     */
    @JvmField
    val introShownCheck = DispatchGate(
        supplier = { SettingsStore.getInstance().prefs.getBoolean("tool_list_style_intro_shown", false) },
        destination = ShellTaskSupplier(2)
    )
    @JvmField
    val introRunnable = ImageTaskRunnable(15, this)
    private val focusListener: ViewTreeObserver.OnWindowFocusChangeListener =
        WindowFocusListener(this, 0)

    init {
        // Focus coming back (after the agreement or another dialog) schedules the intro again.
        decorView.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
    }

    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) {
        // Removing first keeps repeated resumes from queuing the runnable twice.
        decorView.removeCallbacks(introRunnable)
        if (!SettingsStore.getInstance().prefs.getBoolean("tool_list_style_intro_shown", false)) {
            decorView.postDelayed(introRunnable, 250L)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        decorView.removeCallbacks(introRunnable)
    }

    override fun onStop(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) {
        decorView.removeCallbacks(introRunnable)
        // Removing a listener from a dead ViewTreeObserver throws, so liveness is checked first.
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
                // This recurses, so an added host whose child manager holds a showing dialog
                // fragment also returns true.
                fragment.isAdded && hasVisibleFragment(fragment.childFragmentManager)
            }
        }
    }
}
