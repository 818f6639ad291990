package com.Belnofen.WoodenLetter.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.View
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.activitys.WebActivity

/** Clipboard, app version, link opening and view snapshots. */
object ClipboardUtil {
    /** Puts [text] on the clipboard as plain text; null puts an empty text. */
    @JvmStatic
    fun copy(text: CharSequence?) {
        val context = WoodApplication.appContext
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(context.packageName, text ?: ""))
    }

    @JvmStatic
    fun copyText(text: CharSequence?) = copy(text)

    @JvmStatic
    fun copyToClipboard(text: CharSequence?) = copy(text)

    /** The plain text on the clipboard, or "" when it holds none. */
    @JvmStatic
    fun getClipboardText(): String {
        val manager = WoodApplication.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = manager.primaryClip ?: return ""
        if (clip.itemCount == 0) return ""
        return clip.getItemAt(0).coerceToText(WoodApplication.appContext)?.toString() ?: ""
    }

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun createTintList(color: Int): ColorStateList = ColorStateList.valueOf(color)

    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @JvmStatic
    fun getVersionCode(context: Context): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    }

    /** The text of the version row of the about page: the version name. */
    @JvmStatic
    fun getText(context: Context): String = getVersionName(context)

    /** First variable part of the client header: the version name. */
    @JvmStatic
    fun getAuthPart(context: Context): String = getVersionName(context)

    /** Second variable part of the client header: the version code. */
    @JvmStatic
    fun getAuthSuffix(context: Context): String = getVersionCode(context).toString()

    /**
     * Opens [url] in the app's web page when [inApp] is true, else in an outside browser; with no
     * browser installed the app's page opens instead. A null or blank url does nothing.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String?, inApp: Boolean) {
        if (url.isNullOrBlank()) return
        val uri = Uri.parse(url)
        val newTask = context !is Activity
        if (!inApp) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
                return
            } catch (e: ActivityNotFoundException) {
                // falls through to the app's own page
            }
        }
        val intent = Intent(context, WebActivity::class.java).setData(uri)
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openLink(context: Context, url: String?, inApp: Boolean) = openUrl(context, url, inApp)

    @JvmStatic
    fun openInBrowser(context: Context, url: String?, inApp: Boolean) = openUrl(context, url, inApp)

    /** Draws [view] at its laid-out size into a new bitmap; a view without size gives 1 x 1. */
    @JvmStatic
    fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun captureBitmap(view: View): Bitmap = captureView(view)

    @JvmStatic
    fun getViewBitmap(view: View): Bitmap = captureView(view)

    /** Like [captureView], but null when the view has not been laid out. */
    @JvmStatic
    fun createBitmapFromView(view: View): Bitmap? =
        if (view.width <= 0 || view.height <= 0) null else captureView(view)
}
