/*
 * Shows a human-verification web page in a WebFragment and returns the page's verdict to the
 * calling activity. onCreate reads the toolbar flag, installs the fragment with a URL decoded from
 * ACTIVITY_TEXT, and then, in a task posted to the toolbar, registers a JSBridge on the fragment's
 * web view. The page reports through handleData with JSON. A passing result finishes the activity
 * with RESULT_OK and an extra that callers read back through getResult. Otherwise the activity
 * stays open and shows a toast.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ProgressBar
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.browser._0OO0oOO
import beacons.BeaconTokens as ShortCharCodec
import cn.lanrofen.view.webview.WoodWebView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.model.CaptchaResult
import com.Belnofen.WoodenLetter.ui.web.WebFragment
import com.google.gson.Gson
import beacons.BeaconTokens as ShortStringTable
import beacons.BeaconTokens as ShortTextCodec

// Encoded texts of the activity; each one is read by its start, length and key
private val ACTIVITY_TEXT = shortArrayOf(
    2885, 2905, 2904, 2882, 2837, 2817, 1095, 1118, 1103, 1151, 1124, 1129, 1130,
    1128, 900, 918, 913, 949, 897, 914, 916, 926, 918, 925, 903, 3216, 3295, 3273, 3288, 3201,
    3219, 3218, 1592, 1571, 1571, 1568, 1582, 1581, 1598, 1555, 1577, 1570, 1581, 1582, 1568,
    1577, 1576, 1471, 1465, 1468, 1468, 1443, 1470, 1464, 1418, 1470, 1453, 1451, 1441, 1449,
    1442, 1464, 1409, 1453, 1442, 1453, 1451, 1449, 1470, 1506, 1454, 1449, 1451, 1445, 1442,
    1432, 1470, 1453, 1442, 1471, 1453, 1455, 1464, 1445, 1443, 1442, 1508, 1509, 2233, 2213,
    2213, 2209, 2210, 2283, 2302, 2302, 2226, 2229, 2239, 2303, 2214, 2238, 2238, 2227, 2217,
    2303, 2226, 2239, 2302, 2224, 2210, 2210, 2228, 2213, 2210, 2302, 2233, 2276, 2302, 2226,
    2224, 2209, 2213, 2226, 2233, 2224, 2303, 2233, 2213, 2236, 2237, 2286, 2237, 2224, 2239,
    2230, 2284, 2224, 2212, 2213, 2238, 2295, 2209, 2237, 2224, 2213, 2231, 2238, 2211, 2236,
    2284, 2192, 2239, 2229, 2211, 2238, 2232, 2229
)

// Encoded texts of the JavaScript bridge
internal val BRIDGE_TEXT = shortArrayOf(
    1049, 1051, 1036, 1041, 1038, 1041, 1036, 1025, 2601, 2604, 2617, 2604,
    2980, 2986, 2998, 2960, 3003, 2976, 2980, 2986, 2977
)

/**
 * 人机校验
 */
class CaptchaActivity : BaseActivity() {

    // Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
    internal lateinit var webFragment: WebFragment

    companion object {

        // Encoded key of the result extra
        private val RESULT_TEXT = shortArrayOf(
            1754, 1757, 1735, 1750, 1757, 1735, 794, 788, 776, 814, 773, 798, 794,
            788, 799
        )

        /**
         * Reads the verification result put into the returned intent, or null without extras.
         */
        fun getResult(intent: Intent): String? {
            val extras = intent.extras
            // The extra key is decoded from RESULT_TEXT, starting at index 6 for 9 entries with
            // key 881.
            return extras?.getString(ShortCharCodec.decode(RESULT_TEXT, 6, 9, 881))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_captcha)
        // The flag defaults to true, so callers that omit the extra get a visible toolbar.
        val showToolbar = intent.getBooleanExtra(ShortTextCodec.decode(ACTIVITY_TEXT, 32, 15, 1612), true)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The toolbar is still set as the action bar first. GONE only hides it and frees its
        // layout space.
        if (!showToolbar) {
            toolbar.visibility = View.GONE
        }
        // string resource 0x7f1304b3
        toolbar.setTitle(0x7f1304b3)
        // The page URL is passed as the "url" argument. It is decoded from 70 entries of
        // ACTIVITY_TEXT starting at index 88, with key 2257.
        webFragment = WebFragment {}.apply {
            arguments = Bundle().apply { putString("url", ShortStringTable.decode(ACTIVITY_TEXT, 88, 70, 2257)) }
        }
        val transaction = supportFragmentManager.beginTransaction()
        // commit() is asynchronous, so the fragment's views may not exist yet. That is why the
        // bridge is added in a posted task below.
        transaction.replace(R.id.ll_content, webFragment).show(webFragment).commit()
        webFragment.progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        toolbar.post {
            // the web view exists only once the fragment has been attached
            val webView: WoodWebView? = webFragment.webView
            // With no web view, no bridge is added. The page then cannot report, and the activity
            // stays open until the user leaves it.
            if (webView != null) {
                // Here this is the activity. The page must call handleData on the name decoded
                // from ACTIVITY_TEXT at index 6, length 8, key 1037.
                webView.addJavascriptInterface(
                    JSBridge(this),
                    ShortTextCodec.decode(ACTIVITY_TEXT, 6, 8, 1037)
                )
            }
        }
    }

    /**
     * 人机校验结果桥
     */
    class JSBridge(private val activity: CaptchaActivity) {

        @JavascriptInterface
        @Keep
        fun handleData(data: String) {
            // When parsing yields null, the elvis branch at the end runs and shows the same toast
            // as a failed check.
            val result: CaptchaResult? = Gson().fromJson(data, CaptchaResult::class.java)
            result?.let {
                if (!it.isPass()) {
                    // string resource 0x7f1305b2
                    activity.toast(0x7f1305b2)
                    return
                }
                val intent = Intent()
                // The caller receives the result's token ("v2|ticket|randstr"), not the raw data
                // sent by the page.
                val json = it.token
                // The extra key is decoded from BRIDGE_TEXT at index 12, length 9, key 3023.
                intent.putExtra(_0OO0oOO._0O0oOoo(BRIDGE_TEXT, 12, 9, 3023), json)
                // The result is set before finish() so that it is delivered to the caller.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            } ?: activity.toast(0x7f1305b2)
        }
    }
}
