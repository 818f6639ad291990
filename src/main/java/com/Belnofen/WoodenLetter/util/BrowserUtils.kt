package com.Belnofen.WoodenLetter.util

import android.content.Context

/** Opens links in the app's web page ([inApp]) or in an outside browser. */
object BrowserUtils {
    @JvmStatic
    fun open(context: Context, url: String?, inApp: Boolean) = ClipboardUtil.openUrl(context, url, inApp)

    @JvmStatic
    fun openUrl(context: Context, url: String?, inApp: Boolean) = ClipboardUtil.openUrl(context, url, inApp)
}
