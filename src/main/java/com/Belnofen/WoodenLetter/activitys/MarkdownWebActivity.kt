/*
 * Hosts a WebFragment that loads the URL in the launching intent's data. Title, subtitle, toolbar
 * visibility and a share_user flag are read from intent extras. In onCreate the fragment is built,
 * wired to the progress bar and committed; when no title is given, the fragment's hasPendingSave
 * flag is set instead of a bar title. markdownCache is a process-wide map keyed by
 * markdownContentId, and onDestroy removes this activity's entry from it. A JavaScript bridge
 * posts a DispatchRunnable to the UI thread when the page calls onEnvReady.
 */
package com.Belnofen.WoodenLetter.activitys

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.ActivityTaskRunner
import androidx.appcompat.widget.Toolbar
import androidx.annotation.Keep
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.ui.web.WebFragment
import com.google.android.material.appbar.AppBarLayout
import app.capture.DispatchRunnable

@SuppressLint("JavascriptInterface")
class MarkdownWebActivity : BaseActivity() {

    internal lateinit var webFragment: WebFragment
    private var pageTitle: String? = null
    var markdownUrl: String? = null
    lateinit var markdownContentId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web)

        val appbar = findViewById<AppBarLayout>(R.id.appbar)
        val customViewGroup = findViewById<FrameLayout>(R.id.custom_view_group)

        // With no intent data, toString on the null Uri yields the text "null" rather than
        // throwing.
        val url = intent.data.toString()
        pageTitle = intent.getStringExtra("title")
        val shareUser = intent.getBooleanExtra("shareUser", false)
        val toolbarEnabled = intent.getBooleanExtra("toolbar_enabled", true)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        if (!toolbarEnabled) {
            toolbar.visibility = View.GONE
        }

        val transaction = supportFragmentManager.beginTransaction()

        webFragment = WebFragment { ActivityTaskRunner(1, this).invoke() }.apply {
            arguments = Bundle().apply {
                putString("url", url)
                putBoolean("share_user", shareUser)
            }
        }

        webFragment.setMenuVisibility(false)
        val webViewProgressBar = findViewById<ProgressBar>(R.id.web_view_progress)
        webFragment.progressBar = webViewProgressBar
        webFragment.webView?.setProgressBar(webViewProgressBar)
        transaction.add(R.id.fragment_container_view, webFragment)
        transaction.setPrimaryNavigationFragment(webFragment)
        transaction.commit()

        if (pageTitle != null) {
            supportActionBar!!.title = pageTitle
        } else {
            webFragment.hasPendingSave = true
        }

        val subtitle = intent.getStringExtra("subtitle")
        if (subtitle != null) {
            supportActionBar!!.subtitle = subtitle
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // markdownContentId is lateinit, so destroying the activity before it is assigned throws
        // UninitializedPropertyAccessException.
        markdownCache.remove(markdownContentId)
    }

    inner class AppLanvaRelBridge {
        @Keep
        @JavascriptInterface
        fun onEnvReady() {
            // JavaScript interface methods are called off the main thread, so the work is posted
            // through runOnUiThread.
            runOnUiThread(DispatchRunnable(26, this@MarkdownWebActivity))
        }
    }

    companion object {
        @JvmField
        val markdownCache = HashMap<String, Any>()
    }
}
