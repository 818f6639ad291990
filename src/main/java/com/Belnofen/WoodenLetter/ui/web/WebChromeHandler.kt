/*
 * Serves as the chrome client for three owners, selected by kind; the second constructor fixes
 * kind 0 for WebFragment. On full load it copies the fragment's page URL into the bridge, or sets
 * an editor value for the ElleFenFragment owner. For the search owner it injects the viewport
 * script on every progress event. Title updates reach the action bar only for an attached fragment
 * with a pending save.
 */
package com.Belnofen.WoodenLetter.ui.web

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.ellefen.ElleFenFragment
import app.ui2.AppWebChromeClient
import cn.lanrofen.view.webview.WoodWebView
import com.Belnofen.WoodenLetter.program.imageutils.searchbyimage.SearchByImageActivity

// kind selects the owner: 0 = WebFragment, 1 = SearchByImageActivity, otherwise ElleFenFragment
internal class WebChromeHandler : AppWebChromeClient {
    /**
     * owner is cast according to kind in every callback, so a mismatched owner throws
     * ClassCastException on the first event.
     */
    private val owner: Any
    private val kind: Int

    constructor(view: WoodWebView, owner: Any, activity: AppCompatActivity, kind: Int) : super(activity, view) {
        this.owner = owner
        this.kind = kind
    }

    constructor(fragment: WebFragment, activity: FragmentActivity, view: WoodWebView) : super(activity, view) {
        this.owner = fragment
        this.kind = 0
    }

    override fun onConsoleMessage(consoleMessage: android.webkit.ConsoleMessage?): Boolean {
        return when (kind) {
            0 -> super.onConsoleMessage(consoleMessage)
            else -> super.onConsoleMessage(consoleMessage)
        }
    }

    override fun onProgressChanged(webView: android.webkit.WebView?, progress: Int) {
        when (kind) {
            0 -> {
                super.onProgressChanged(webView, progress)
                // Progress 100 marks a finished load. The bridge URL is updated only when the
                // WebView reports a non-null url.
                if (progress == 100) {
                    val url = (owner as WebFragment).webView?.url
                    if (url != null) (owner as WebFragment).bridge?.currentUrl = url
                }
            }

            1 -> {
                super.onProgressChanged(webView, progress)
                // This runs on every progress change, so a single load can inject the script
                // several times.
                webView?.loadUrl("javascript:${(owner as SearchByImageActivity).viewportScript}")
            }

            else -> {
                super.onProgressChanged(webView, progress)
                if (progress == 100) {
                    (owner as ElleFenFragment).webView?.evaluateJavascript(
                        "codeEditor.setValue(\"console.log('Hello World!');\");",
                        null
                    )
                }
            }
        }
    }

    override fun onReceivedTitle(webView: android.webkit.WebView, title: String) {
        when (kind) {
            0 -> {
                val fragment = owner as WebFragment
                if (fragment.isAdded) {
                    val activity = fragment.requireActivity() as AppCompatActivity
                    val supportActionBar = activity.supportActionBar
                    // The title is set only while hasPendingSave is true. When the fragment is
                    // detached, neither the title nor super is applied.
                    if (supportActionBar != null && fragment.hasPendingSave) supportActionBar.setTitle(title)
                    super.onReceivedTitle(webView, title)
                }
            }

            else -> super.onReceivedTitle(webView, title)
        }
    }
}
