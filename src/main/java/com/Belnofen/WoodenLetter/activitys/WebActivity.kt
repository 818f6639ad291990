/*
 * Opens the URL from the intent's data in a WebFragment hosted under a toolbar, and sends back
 * presses through the page history first. Extras set the title, the subtitle, the toolbar's
 * visibility and the fragment's share_user argument. A missing or blank URL ends the screen before
 * any view setup.
 */
package com.Belnofen.WoodenLetter.activitys

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import cn.lanrofen.view.webview.WoodWebView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.ui.web.WebFragment
import com.google.android.material.appbar.AppBarLayout
import app.text.StringUtils

open class WebActivity : BaseActivity() {
    internal lateinit var webFragment: WebFragment
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        var appBarLayout = findViewById<AppBarLayout>(R.id.appbar)
        var customViewGroup = findViewById<FrameLayout>(R.id.custom_view_group)
        val url = intent.dataString

        // Returning right after finish leaves webFragment unassigned, which onBackPressed checks
        // for.
        if (url == null || StringUtils.isBlank(url)) {
            Toast.makeText(this, R.string.web_invalid_url, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        title = intent.getStringExtra("title")
        val shareUser = intent.getBooleanExtra("shareUser", false)
        // The toolbar is shown unless this extra is passed as false. Even when hidden, it is still
        // set as the support action bar.
        val toolbarEnabled = intent.getBooleanExtra("toolbar_enabled", true)
        var toolbar = findViewById<Toolbar>(R.id.toolbar)

        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(
            ClickDispatcher(3, this)
        )

        if (!toolbarEnabled) {
            toolbar.visibility = View.GONE
        }
        // The fragment's ready callback does nothing here (CacheFactory kind 12 yields Unit).
        webFragment = WebFragment {}.apply {
            arguments = Bundle().apply {
                putString("url", url)
                putBoolean("share_user", shareUser)
            }
        }

        // 将进度条交给 WebFragment 及其 WebView
        val progressBar = findViewById<ProgressBar>(R.id.web_view_progress)
        webFragment.progressBar = progressBar
        // webView is nullable. When it is null the call is skipped, and only the fragment keeps
        // the progress bar.
        val webView: WoodWebView? = webFragment.webView
        webView?.setProgressBar(progressBar)

        val fm = supportFragmentManager
        // commit schedules the add rather than running it at once, so the fragment is attached
        // after this code continues.
        fm.beginTransaction().apply {
            add(R.id.fragment_container_view, webFragment)
            show(webFragment)
        }.commit()

        if (title != null) {
            supportActionBar?.title = title
        } else {
            // The flag is set only when no title extra was passed.
            webFragment.hasPendingSave = true
        }

        intent.getStringExtra("subtitle")?.let {
            supportActionBar?.subtitle = it
        }
    }

    override fun onBackPressed() {
        val webView = if (::webFragment.isInitialized) webFragment.webView else null
        // Comparing with true also covers a null webView, which falls through to the default back
        // handling.
        if (webView?.canGoBack() == true) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
