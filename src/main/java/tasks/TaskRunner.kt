package tasks

import android.app.Activity
import com.Belnofen.WoodenLetter.services.HttpClientFactory
import com.Belnofen.WoodenLetter.util.Downloader
import com.Belnofen.WoodenLetter.ui.web.PermissionActions
import toolkit.Toolkit
import agent.PermissionRequest
import okhttp3.Request
import java.io.IOException
import java.io.OutputStream

/**
 * A worker thread of the sticker screen: it downloads [url] into [outputStream] (closed at the end)
 * and reports its progress in percent (when the length is known), end or failure to [listener].
 * [create] builds the permission request that runs a [PermissionActions] once answered.
 */
class TaskRunner(val kind: Int) : Thread() {
    var outputStream: OutputStream? = null
    var url: String? = null
    var listener: Toolkit? = null

    override fun run() {
        val listener = listener!!
        try {
            outputStream!!.use { out ->
                HttpClientFactory.getClient().newCall(Request.Builder().url(url!!).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                    val body = response.body!!
                    Downloader.copy(body, out) { percent -> listener.onProgress(percent) }
                }
            }
            listener.onComplete()
        } catch (e: IOException) {
            listener.onFailure(e)
        }
    }

    /** Asks for the permissions of [actions] and hands the answer to it. */
    class PermissionTask(private val activity: Activity, private val actions: PermissionActions) {
        fun request() = PermissionRequest(activity, actions.kind).ports(actions.permissions).request(actions)
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity, actions: PermissionActions) = PermissionTask(activity, actions)
    }
}
