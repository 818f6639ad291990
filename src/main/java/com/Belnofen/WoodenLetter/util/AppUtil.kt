package com.Belnofen.WoodenLetter.util

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.Belnofen.WoodenLetter.R

/** Clipboard, links and small helpers of the older tool screens. */
object AppUtil {
    @JvmStatic
    fun copyText(text: CharSequence?) = ClipboardUtil.copy(text)

    @JvmStatic
    fun copyToClipboard(text: CharSequence?) = ClipboardUtil.copy(text)

    @JvmStatic
    fun getClipboardText(): String = ClipboardUtil.getClipboardText()

    @JvmStatic
    fun getBitmapFromView(view: View): Bitmap = ClipboardUtil.captureView(view)

    @JvmStatic
    fun toColorStateList(color: Int): ColorStateList = ColorStateList.valueOf(color)

    @JvmStatic
    fun log(message: String?) {
        Log.d("AppUtil", message ?: "null")
    }

    /** True when [text] is not empty and every character of it is a Han (Chinese) character. */
    @JvmStatic
    fun isChinese(text: String): Boolean =
        text.isNotEmpty() && text.codePoints().allMatch { Character.UnicodeScript.of(it) == Character.UnicodeScript.HAN }

    /** Opens [url] in the app's web page. */
    @JvmStatic
    fun openUrl(context: Context, url: String?) = ClipboardUtil.openUrl(context, url, true)

    @JvmStatic
    fun openUrl(context: Context, url: String?, inApp: Boolean) = ClipboardUtil.openUrl(context, url, inApp)

    /** Tells that the action needs root access, which the device does not grant. */
    @JvmStatic
    fun showNoRootDialog(activity: Activity) {
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setTitle(R.string.warning)
                .setMessage(R.string.message_no_root)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }
}
