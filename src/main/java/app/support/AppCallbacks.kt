/*
 * Adapts one untyped target object to several callback roles, and each method casts target to the
 * type it needs: a SearchFragment for coupon replies, a ContentProviderClient for query and close,
 * a DispatchCallback whose own target is an Application for photo decoding, and a set of routes
 * for removal. A caller must use only the methods that match the object it passed in, otherwise
 * the cast throws ClassCastException. The static bitmap helper needs no target.
 */
package app.support

import android.app.Activity
import android.app.Application
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.drawerlayout.widget.DrawerLayout
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.Result
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.SearchFragment
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioExtractionTask
import com.microsoft.appcenter.crashes.Crashes
import com.zhihu.matisse.ui.MatisseActivity
import app.util2.AppHelper
import app.task.TaskListener
import app.model.Photo
import net.NetUtil
import okhttp3.Route
import app.core.ResultListener
import app.pdf.CallbackTask
import coupon.ColorFormatter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

/**
 * 框架内部回调适配器
 */
class AppCallbacks(var target: Any?) : ColorFormatter {

    constructor() : this(null)

    /**
     * Passes the dispatcher through as the target so that decodeBitmap can reach its Application.
     */
    constructor(ioManager: DispatchCallback) : this(ioManager as Any)

    fun onCouponResult(result: Result) {
        val fragment = target as SearchFragment
        // If the fragment is detached, activity is null and the result is dropped; otherwise
        // CallbackTask runs on the UI thread with code 12.
        fragment.activity?.runOnUiThread(CallbackTask(fragment, 12, result))
    }

    fun onCouponError(error: String) {
        val fragment = target as SearchFragment
        // Follows the same path as onCouponResult but tags the task 11 and carries the message in
        // place of a result.
        fragment.activity?.runOnUiThread(CallbackTask(fragment, 11, error))
    }

    /** The coupon search's reply (CouponHttpCallback hands a result only with its data). */
    override fun onSuccess(result: Result?) = onCouponResult(result!!)

    override fun onError(error: String) = onCouponError(error)

    companion object {
        /** 将 bitmap 按指定格式压缩写入文件，关闭时的异常被忽略 */
        @JvmStatic
        fun saveBitmap(
            bitmap: Bitmap,
            format: Bitmap.CompressFormat,
            quality: Int,
            output: File
        ) {
            // Opened outside the try, so a file that cannot be created throws straight to the
            // caller and leaves nothing to close.
            val out = FileOutputStream(output)
            try {
                bitmap.compress(format, quality, out)
            } finally {
                try {
                    out.close()
                } catch (e: Throwable) {
                }
            }
        }
    }

    /** 3-arg 查询 */
    fun queryProvider(
        uri: Uri,
        projection: Array<String>?,
        selectionArgs: Array<String>?
    ): Cursor? {
        // A null target yields null without querying.
        val client = target as ContentProviderClient? ?: return null
        return try {
            // The selection is fixed at one placeholder, so selectionArgs is expected to hold a
            // single value; no sort order or cancellation signal is passed.
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    fun close() {
        (target as ContentProviderClient?)?.release()
    }

// region: 解码 Bitmap
    fun decodeBitmap(photo: Photo, options: BitmapFactory.Options): Bitmap? {
        val uri = photo.uri
        var ins: InputStream? = null
        return try {
            val dispatch = target as DispatchCallback
            // A URI with no scheme counts as non-file and goes through the content resolver, while
            // file URIs are read straight from their path.
            ins = if ((uri.scheme ?: "").equals(ContentResolver.SCHEME_FILE, ignoreCase = true)) {
                FileInputStream(uri.path)
            } else {
                (dispatch.target as Application).contentResolver.openInputStream(uri)
            }
            // With options.inJustDecodeBounds set, this returns null and only fills options with
            // the image size.
            BitmapFactory.decodeStream(ins, null, options)
        } finally {
            try {
                ins?.close()
            } catch (e: Throwable) {
            }
        }
    }
// endregion

    @Synchronized
    fun removeRoute(route: Route) {
        (target as LinkedHashSet<Route>).remove(route)
    }
}
