/*
 * A Runnable bound to MainActivity that does one of two jobs chosen by mode. Mode 0 sets
 * mShouldCheck and asks the optional engagement object to schedule a check. Any other mode reads
 * the tool id saved under key_last_used_appid and the last_used_prompt setting, then shows a popup
 * near the bottom naming that tool in bold. The popup is placed above the toolbar height plus the
 * system navigation bar. The window, the delayed runnable and the attach listener are created
 * together and passed to the dismiss listener, the button listener and the view.
 */
package com.Belnofen.WoodenLetter

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.log.AppUtils
import app.payment.AlipayCashier
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import com.Belnofen.WoodenLetter.daily.DispatchingClickListener
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import com.Belnofen.WoodenLetter.routers.DismissCleanup
import com.Belnofen.WoodenLetter.routers.DismissWindowAction
import com.Belnofen.WoodenLetter.routers.ViewAttachListener
import com.Belnofen.WoodenLetter.util.helper.SettingsStore

/**
 * Mode 0 triggers the engagement check; any other mode shows the
 * "last used" prompt for the most recently used tool.
 */
class LastUsedPromptTask(
    val activity: MainActivity,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // Schedule engagement check
                activity.mShouldCheck = true
                // When engagement is null, only the flag is set and no check is scheduled.
                activity.engagement?.scheduleCheck()
            }
            else -> {
                val mainActivity = activity
                val isThisExclusive = MainActivity.isThisExclusive
                // Returns before any view is touched, so no popup is built for an activity that is
                // going away.
                if (mainActivity.isFinishing || mainActivity.isDestroyed) return
                val view = mainActivity.contentView
                val drawerLayout = mainActivity.mLayoutDrawer
                // mToolBar must be set by now; the !! throws if it is null.
                val toolbar = mainActivity.mToolBar!!
                // measuredHeight is 0 until the toolbar has been laid out, and then only the
                // second term lifts the popup.
                val offset = toolbar.measuredHeight +
                    display.resolveColor(24)
                run {
                    val ctx = view.context
                    // The view's own context is checked again, but only when that context is an
                    // Activity; return@run then skips the prompt.
                    if (ctx is Activity) {
                        val activity = ctx
                        if (activity.isFinishing || activity.isDestroyed) {
                            return@run
                        }
                    }
                    val field = SettingsStore.getInstance().prefs
                        .getInt("key_last_used_appid", -1)
                    // Uses navigation_bar_height only when the platform flag
                    // config_showNavigationBar exists and is true; any exception while looking up
                    // these resources gives 0. For example, a 126 px bar and an offset of 200
                    // place the popup 326 px above the bottom.
                    val navBarHeight = runCatching {
                        val resources = view.context.resources
                        val id = resources.getIdentifier(
                            "config_showNavigationBar", "bool", "android"
                        )
                        if (id > 0 && resources.getBoolean(id)) {
                            view.context.resources.getDimensionPixelSize(
                                view.context.resources.getIdentifier(
                                    "navigation_bar_height", "dimen", "android"
                                )
                            )
                        } else {
                            0
                        }
                    }.getOrDefault(0)

                    // Defaults to true, so the prompt appears unless the setting has been turned
                    // off.
                    val shouldShow =
                        PreferenceManager.getDefaultSharedPreferences(AppUtils.getApplication())
                            .getBoolean("last_used_prompt", true)

                    if (field != -1 && shouldShow) {
                        var text1 = FavoritesManager.getToolTitle(view.context, field).toString()
                        val inflate = LayoutInflater.from(view.context)
                            .inflate(R.layout.layout_lastused_toast, null)
                        val textView = inflate.findViewById<TextView>(R.id.text)
                        val text = SpannableStringBuilder()
                        text.append(view.context.getString(R.string.prompt_last_used))
                        // The bold span runs from 0 to text1.length of the title's own copy, so
                        // only the title appended after the prompt string is bold.
                        val lastUsedSpan = SpannableString(text1)
                        lastUsedSpan.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0, text1.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        text.append(lastUsedSpan)
                        textView.text = text
                        val window = PopupWindow()
                        window.width = WindowManager.LayoutParams.WRAP_CONTENT
                        window.height = WindowManager.LayoutParams.WRAP_CONTENT
                        window.contentView = inflate
                        window.animationStyle = R.style.DialogAnime
                        window.isOutsideTouchable = true

                        // This one dismissAction is shared by the delayed runnable, the attach
                        // listener and the button listener, so each of them works on the same
                        // window.
                        val dismissAction = DismissWindowAction(window, 0)
                        val taskRunnable = ImageTaskRunnable(13, dismissAction)
                        val attachListener = ViewAttachListener(taskRunnable, dismissAction, 0)
                        // The dismiss listener gets the same view, runnable and attach listener
                        // that are registered below.
                        window.setOnDismissListener(
                            DismissCleanup(view, taskRunnable, attachListener, 0)
                        )
                        inflate.findViewById<TextView>(R.id.button).setOnClickListener(
                            DispatchingClickListener(drawerLayout, field, dismissAction, 7)
                        )
                        // The popup is shown only while the view is attached; otherwise nothing is
                        // shown and no listener or callback is registered.
                        if (view.isAttachedToWindow) {
                            // The listener is added before showing, so it is removed again below
                            // if showing fails.
                            view.addOnAttachStateChangeListener(attachListener)
                            val result = runCatching {
                                window.showAtLocation(
                                    view, Gravity.BOTTOM, 0, offset + navBarHeight
                                )
                                // taskRunnable runs 3000 ms after the popup appears; if
                                // showAtLocation throws, this line is never reached.
                                view.postDelayed(taskRunnable, 3000L)
                            }
                            // On failure, both registrations are undone, so no callback or
                            // listener is left behind for a popup that never appeared.
                            if (result.exceptionOrNull() != null) {
                                view.removeCallbacks(taskRunnable)
                                view.removeOnAttachStateChangeListener(attachListener)
                            }
                        }
                    }
                }
            }
        }
    }
}
