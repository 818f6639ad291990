package com.Belnofen.WoodenLetter.util

import android.content.Context
import com.Belnofen.WoodenLetter.WoodApplication

/** Opens a link in an outside browser (the app's page when there is none). */
object UrlOpener {
    @JvmStatic
    fun open(context: Context, url: String?) = ClipboardUtil.openUrl(context, url, false)

    @JvmStatic
    fun getAppContext(): Context = WoodApplication.appContext
}
