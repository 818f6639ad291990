/*
 * MultiTask serves as both an OkHttp callback and a permission callback, and picks its behaviour
 * from the integer kind fixed by whichever constructor built it. The untyped slots first and
 * second hold whatever objects that kind needs. Callbacks cast them back. A constructor paired
 * with the wrong kind fails with a ClassCastException. Response bodies are read to a string on the
 * calling thread and closed, then passed through runOnUiThread wrapped in a TaskRunnable with a
 * code.
 */
package app.camera.task

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View

import androidx.cardview.widget.CardView

import app.capture.MultiTaskRunnable as TaskRunnable
import app.holder.TaggedHolder as TaskHolder
import app.livedata.ErrorToastRunnable as FailureRunnable

import com.Belnofen.WoodenLetter.BaseActivity as AppActivity
import com.Belnofen.WoodenLetter.DialogClickHandler as DialogAction
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.about.AboutActivity
import com.Belnofen.WoodenLetter.app.dialog.MessageDialog
import com.Belnofen.WoodenLetter.program.otherutils.random.`RandomStringFragment$onViewCreated$7$fromJSON$1`
import com.Belnofen.WoodenLetter.routers.PermissionRouter
import com.google.gson.Gson

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import permission.PermissionCallback

import status.StatusTracker

import java.io.File
import java.io.IOException

class MultiTask : Callback, PermissionCallback {
    /**
     * Each callback branches on this value. Kinds not listed fall to an else branch, or do nothing
     * where a when has none.
     */
    @JvmField
    val kind: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    private fun onError(e: Throwable) {
    }

    private fun onPermissionsSkipped(list: ArrayList<*>, z: Boolean) {
    }

    private fun onExchangeFailed(call: Call, e: IOException) {
    }

    private fun onCallFailed(call: Call, e: IOException) {
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        when (kind) {
            12 -> {
                // string() consumes the whole body, so it is read and closed here, off the UI
                // thread. A null body makes !! throw.
                val res = response.body!!.string()
                response.close()
                val about = (second as AboutActivity).activity
                val data = first as View?
                about.runOnUiThread(TaskRunnable(12, this, res, data))
            }
            19 -> {
                val s = response.body!!.string()
                response.close()
                val it = second as AppActivity
                // The runnable code 26 differs from this kind. The runnable gets the activity and
                // the response text.
                it.runOnUiThread(TaskRunnable(26, this, it, s))
            }
        }
    }

    override fun onGranted(list: ArrayList<*>, z: Boolean) {
        when (kind) {
            17 -> {
                // The tracker is reset before navigating. first may be null, and that null is
                // passed on as is.
                StatusTracker.reset()
                (second as PermissionRouter).navigate(first as Int?)
            }
            else -> {
                val it = first as Activity
                // The stored lambda runs only when z is true and the activity is neither finishing
                // nor destroyed, so no UI work reaches a dead activity.
                if (z && !it.isFinishing && !it.isDestroyed) {
                    (second as () -> Unit).invoke()
                }
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        when (kind) {
            // Kind 12 shows the exception text as a toast, and kind 19 ignores failures.
            12 -> (second as AboutActivity).activity.uiToast(e.toString())
            19 -> {}
            else -> {
                // Other kinds expect a TaskHolder whose primary is an AppActivity. The error
                // runnable and an optional Runnable go to code 28 on the UI thread.
                val holder = second as TaskHolder
                val errorRunnable = FailureRunnable(this, e, 0)
                val requestCallback = first as Runnable?
                (holder.primary as AppActivity).runOnUiThread(TaskRunnable(28, holder, errorRunnable, requestCallback))
            }
        }
    }

    fun loadRandomStrings(): ArrayList<*> {
        val data = first as File
        // A zero-length file gives an empty list without parsing. File.length() also returns 0 for
        // a file that does not exist, so a missing cache gives an empty list too.
        return if (data.length() == 0L) arrayListOf<Any>() else {
            val res = data.readText()
            Gson().fromJson<Any>(res, `RandomStringFragment$onViewCreated$7$fromJSON$1`().type) as ArrayList<*>
        }
    }

    override fun onDenied(list: ArrayList<*>, z: Boolean) {
        when (kind) {
            17 -> {
                // A denial for kind 17 opens a dialog whose confirm button is wired to this object
                // with code 19.
                MessageDialog((second as PermissionRouter).activity).run {
                    titleView.setText(R.string.point)
                    setMessageText(hostActivity.getString(R.string.message_go_to_the_setting_page_to_grant_permission))
                    setConfirmButton(R.string.manual_authorization, DialogAction(19, this@MultiTask))
                    show()
                }
            }
        }
    }

    constructor(i: Int, z: Boolean) {
        kind = i
    }

    /**
     * This constructor stores o in second and o1 in first, the reverse of the four-argument
     * constructor.
     */
    constructor(o: Any?, i: Int, o1: Any?) {
        kind = i
        second = o
        first = o1
    }

    constructor(o: Any?, o1: Any?, z: Boolean, i: Int) {
        kind = i
        first = o
        second = o1
    }

    constructor(context: Context) {
        kind = 13
        first = context
        second = Paint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG).apply {
            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            textAlign = Paint.Align.CENTER
        }
    }

    constructor(activity: AppActivity) {
        kind = 19
        second = activity
        first = "123456789"
    }

    constructor(activity: androidx.fragment.app.FragmentActivity) {
        kind = 23
        // Kind 23 points first at the cache file that loadRandomStrings reads.
        first = File(activity.cacheDir, "random_string_data")
        second = Gson()
    }

    /**
     * Kind 6 keeps the card in second and leaves first null.
     */
    constructor(view: CardView) {
        kind = 6
        second = view
    }
}
