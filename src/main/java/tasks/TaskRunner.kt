package tasks

import android.app.Activity
import com.Belnofen.WoodenLetter.services.HttpClientFactory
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
                    val total = body.contentLength()
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var percent = -1
                        while (true) {
                            val count = input.read(buffer)
                            if (count < 0) break
                            out.write(buffer, 0, count)
                            done += count
                            val now = if (total > 0) (done * 100 / total).toInt() else percent
                            if (now != percent) {
                                percent = now
                                listener.onProgress(now)
                            }
                        }
                    }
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
