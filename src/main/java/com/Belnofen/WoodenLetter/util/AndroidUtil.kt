/*
 * Java-callable statics (through @JvmStatic) that hand over to WoodApplication's context or
 * ClipboardUtil, or show a short Toast.
 */
package com.Belnofen.WoodenLetter.util

import android.content.Context
import android.widget.Toast
import com.Belnofen.WoodenLetter.WoodApplication

/** Application context, clipboard, version name and short messages. */
object AndroidUtil {
    @JvmStatic
    fun getAppContext(): Context = WoodApplication.appContext

    @JvmStatic
    fun copyToClipboard(text: CharSequence?) = ClipboardUtil.copy(text)

    /**
     * ClipboardUtil.getVersionName returns "" when the package has no version name.
     */
    @JvmStatic
    fun getVersionName(context: Context): String = ClipboardUtil.getVersionName(context)

    @JvmStatic
    fun showMessage(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
