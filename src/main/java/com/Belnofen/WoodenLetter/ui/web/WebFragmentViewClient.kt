/*
 * Keeps the fragment's bridge URL and load and error state in step with WebView navigation. Page
 * start clears blob tickets and the error flag. Page finish shows the view when no error occurred,
 * and injects a cookie script at most once, after which keepAlive stays true. Main-frame errors
 * and renderer crashes switch the fragment to error screens.
 */
package com.Belnofen.WoodenLetter.ui.web

import app.ui2.AppWebViewClient
import com.Belnofen.WoodenLetter.R

internal class WebFragmentViewClient(private val fragment: WebFragment) : AppWebViewClient() {
    override fun doUpdateVisitedHistory(webView: android.webkit.WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(webView, url, isReload)
        // The URL falls back from the argument to the WebView's url, then to "".
        fragment.bridge?.currentUrl = url ?: webView?.url ?: ""
    }

    override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.bridge?.currentUrl = url ?: view?.url ?: ""
        if (!fragment.hasError && !fragment.pageLoaded) fragment.showWebView()
        val resolvedUrl = url ?: view?.url
        // keepAlive becomes true only when buildCookieScript returns a script, so a null result
        // lets a later page try again.
        if (!fragment.keepAlive) {
            val script = WebAccessHelper.buildCookieScript(fragment.url, resolvedUrl)
            if (script != null) {
                fragment.keepAlive = true
                fragment.webView?.evaluateJavascript(script, null)
            }
        }
    }

    override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: android.graphics.Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Clearing tickets on each navigation discards blob downloads requested by the previous
        // page and resets the limit of 8 in DownloadHandler.
        fragment.pendingTickets.clear()
        fragment.bridge?.currentUrl = url ?: ""
        fragment.hasError = false
        if (!fragment.pageLoaded) fragment.showWebView()
    }

    override fun onReceivedError(view: android.webkit.WebView, request: android.webkit.WebResourceRequest, error: android.webkit.WebResourceError) {
        super.onReceivedError(view, request, error)
        // Subframe errors and error code -1 do not replace the page with the error screen.
        if (request.isForMainFrame && error.errorCode != -1) {
            val frag = fragment
            frag.showError(R.string.web_page_load_failed, R.string.web_page_load_failed_desc)
        }
    }

    override fun onRenderProcessGone(view: android.webkit.WebView, detail: android.webkit.RenderProcessGoneDetail): Boolean {
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            // Setting pageLoaded stops onPageStarted and onPageFinished from calling showWebView
            // over the crash screen. Returning true reports the crash as handled to the WebView.
            fragment.pageLoaded = true
            val frag = fragment
            frag.showError(R.string.web_page_crashed, R.string.web_page_crashed_desc)
            return true
        }
        return super.onRenderProcessGone(view, detail)
    }
}
