/*
 * Runs one action on a single untyped target, with the action chosen by an integer code. The
 * actions are refreshing a menu, running a held task once, sending lifecycle pause and stop
 * events, resetting a load flag, rendering markdown in a web view, leaving the splash screen, and
 * attaching a JavaScript bridge. Each branch casts the target to the type it expects, so a
 * mismatched target throws ClassCastException when run. Any code not listed falls through to the
 * captcha branch.
 */
package app.capture

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.activity.PendingRunnableHolder
import androidx.activity.OooOo_2
import androidx.camera.core.impl.OooOOO_2
import androidx.camera.core.impl.o000OO00_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.AppLifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.Belnofen.WoodenLetter.ActivityStackManager
import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.TaskThread as StartupTask
import com.Belnofen.WoodenLetter.ListViewModel as StartupViewModel
import com.Belnofen.WoodenLetter.activitys.MarkdownWebActivity
import com.Belnofen.WoodenLetter.activitys.SplashActivity
import com.Belnofen.WoodenLetter.activitys.ThemeManageActivity
import com.Belnofen.WoodenLetter.activitys.user.CaptchaActivity
import com.Belnofen.WoodenLetter.ui.web.WebFragment
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.Belnofen.WoodenLetter.util.helper.ThemeManager

/**
 * Runs one of several small tasks on [target1], selected by [type].
 */
class DispatchRunnable(
    @JvmField val type: Int,
    @JvmField val target1: Any?
) : Runnable {

    /**
     * Takes the target first and the code second, then passes both to the primary constructor.
     */
    constructor(target1: Any?, type: Int, extra: Any?) : this(type, target1)

    override fun run() {
        when (type) {
            0 -> (target1 as OooOOO_2).OooO00o()
            1 -> (target1 as o000OO00_2).OooO00o()
            17 -> {
                (target1 as FragmentActivity).invalidateMenu()
            }

            18 -> {
                // The held runnable runs at most once per dispatch that finds it set.
                val holder: PendingRunnableHolder = target1 as PendingRunnableHolder
                val pending: Runnable? = holder.runnable
                if (pending != null) {
                    pending.run()
                    // Clearing happens only after run returns, so a second dispatch does nothing;
                    // if run throws, the runnable stays set.
                    holder.runnable = null
                }
            }

            19 -> {
                OooOo_2.OooO00o(target1 as OooOo_2)
            }

            24 -> {
                val dispatcher: AppLifecycleOwner = target1 as AppLifecycleOwner
                val registry: LifecycleRegistry = dispatcher.registry

                // ON_PAUSE is sent only when resumedCount is 0. This step may set pauseSent, which lets a
                // single run send ON_PAUSE and then ON_STOP, in that order.
                if (dispatcher.resumedCount == 0) {
                    dispatcher.pauseSent = true
                    registry.handleLifecycleEvent(Event.ON_PAUSE)
                }

                // ON_STOP is never sent from here unless pauseSent is set, and it also needs startedCount
                // to be 0.
                if (dispatcher.startedCount == 0 && dispatcher.pauseSent) {
                    registry.handleLifecycleEvent(Event.ON_STOP)
                    // stopSent is set only after ON_STOP has been handled.
                    dispatcher.stopSent = true
                }
            }

            25 -> {
                val event: StartupViewModel = (target1 as StartupTask).payload as StartupViewModel
                // loaded is reset before loading is raised.
                event.loaded = false
                event.loading.setValue(true)
            }

            26 -> {
                val webActivity = target1 as MarkdownWebActivity
                val it: WebView? = webActivity.webFragment.webView
                if (it != null) {
                    // Builds a call such as window.renderMarkdown("...") with the cached markdown
                    // as a string argument.
                    var markdown = "window.renderMarkdown(\""
                    // Uri.encode turns quotes, spaces and backslashes into escapes, so the text
                    // cannot end the JavaScript string early; for example, a "b" becomes
                    // a%20%22b%22, and the page must decode it.
                    markdown += Uri.encode(MarkdownWebActivity.markdownCache[webActivity.markdownContentId] as String?)
                    markdown += "\")"
                    // The null callback means the script's result is ignored.
                    it.evaluateJavascript(markdown, null)
                }
            }

            27 -> {
                val showMainUI = target1 as SplashActivity
                showMainUI.startActivity(Intent(showMainUI, MainActivity::class.java))
                // Finishing after the start removes the splash screen from the back stack.
                showMainUI.finish()
            }
            else -> {
                val captchaActivity = target1 as CaptchaActivity
                val webFragment: WebFragment = captchaActivity.webFragment
                val webView: WebView? = webFragment.webView
                // The bridge is reachable from page scripts as window.JSBridge, once the page
                // loads again.
                webView?.addJavascriptInterface(CaptchaActivity.JSBridge(captchaActivity), "JSBridge")
            }
        }
    }
}
