package com.Belnofen.WoodenLetter.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import android.util.Log
import android.view.View
import com.Belnofen.WoodenLetter.util.WoodUtils.createCropIntent
import com.Belnofen.WoodenLetter.util.WoodUtils.getAccentColor
import com.Belnofen.WoodenLetter.util.WoodUtils.getPrimaryColor
import com.Belnofen.WoodenLetter.util.WoodUtils.getThemeColor
import com.Belnofen.WoodenLetter.util.WoodUtils.showFileSaved
import com.Belnofen.WoodenLetter.util.WoodUtils.startMatisse
import mediatype.MediaType
import cropping.CropRequest
import org.json.JSONObject

/** Sharing, links, crop and picker launches, theme colours and view helpers of the screens. */
object AppUtils {
    private const val TAG = "AppUtils"

    /** The current time as yyyyMMddHHmmss, for file names. */
    @JvmStatic
    fun getTimestampName(): String = app.util4.TimeUtils.getTimestamp()

    @JvmStatic
    fun copy(text: CharSequence?) = ClipboardUtil.copy(text)

    @JvmStatic
    fun copyText(text: CharSequence?) = ClipboardUtil.copy(text)

    @JvmStatic
    fun getAccentColor(context: Context?): Int = context.getAccentColor()

    @JvmStatic
    fun getPrimaryColor(context: Context?): Int = context.getPrimaryColor()

    @JvmStatic
    fun getThemeColor(context: Context): Int = context.getThemeColor()

    @JvmStatic
    fun logError(message: String?) {
        Log.e(TAG, message ?: "null")
    }

    /** A file name (without extension) made from the current time. */
    @JvmStatic
    fun newFileName(): String = WoodUtils.timestampName

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun viewToBitmap(view: View): Bitmap? = ClipboardUtil.createBitmapFromView(view)

    /** Opens [url] in the app's web page ([inApp]) or in an outside browser. */
    @JvmStatic
    fun openUrl(context: Context, url: String?, inApp: Boolean) = ClipboardUtil.openUrl(context, url, inApp)

    @JvmStatic
    fun openWithBrowser(context: Context, url: String?) = ClipboardUtil.openUrl(context, url, false)

    /** The intent described by [json]; throws when the JSON describes none. */
    @JvmStatic
    fun parseIntent(json: JSONObject): Intent =
        WoodUtils.intentFromJson(json) ?: throw IllegalArgumentException("no intent in $json")

    @JvmStatic
    fun createCropRequest(activity: Activity, uri: Uri) = WoodUtils.createCropRequest(activity, uri)

    @JvmStatic
    fun getCropIntent(activity: Activity, request: CropRequest): Intent = activity.createCropIntent(request)

    @JvmStatic
    fun getCompressFormat(context: Context, uri: Uri): Bitmap.CompressFormat = WoodUtils.detectImageFormat(context, uri)

    @JvmStatic
    fun startMatisse(activity: Activity, requestCode: Int, maxSelectable: Int, mimeTypes: Set<MediaType>?) =
        activity.startMatisse(requestCode, maxSelectable, mimeTypes)

    /** Shows the "file saved" sheet for a file that a web page downloaded, with its share type. */
    @JvmStatic
    fun launchWebAction(activity: Activity, file: Uri, mimeType: String?) =
        activity.showFileSaved(file, mimeType ?: "*/*")

    /** Opens the share chooser for [files] (content uris) of type [mimeType]. */
    @JvmStatic
    fun shareFiles(activity: Activity, mimeType: String, files: List<Any?>) {
        val streams = ArrayList<Parcelable>()
        files.forEach { if (it is Parcelable) streams.add(it) }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType(mimeType)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    @JvmStatic
    fun shareImages(activity: Activity, uris: List<Uri>) = shareFiles(activity, "image/*", uris)
}
