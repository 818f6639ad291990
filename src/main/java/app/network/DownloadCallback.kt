package app.network

import android.os.Handler
import app.capture.CaptureController
import app.progress.DownloadListener
import app.progress.StreamDownloadListener
import app.response.DownloadResult
import java.io.File
import java.io.IOException
import java.io.OutputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Writes a download controller's response body (2: to the file in v2, 3: into the stream in v2,
 * which is closed afterwards) and tells the listener in v5 on the handler's thread (v3).
 */
class DownloadCallback(private val kind: Int, private val controller: CaptureController) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        post { listenerError(e) }
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            response.use {
                val body = it.body ?: throw IOException("empty body")
                if (kind == 2) {
                    (controller.v2 as File).outputStream().use { out -> body.byteStream().copyTo(out) }
                    val result = DownloadResult(it.header("Content-Type"))
                    post { (controller.v5 as DownloadListener).onDownloadComplete(result) }
                } else {
                    (controller.v2 as OutputStream).use { out -> body.byteStream().copyTo(out) }
                    post { (controller.v5 as StreamDownloadListener).onComplete() }
                }
            }
        } catch (e: IOException) {
            post { listenerError(e) }
        }
    }

    private fun listenerError(e: Throwable) {
        if (kind == 2) {
            (controller.v5 as DownloadListener).onError(e)
        } else {
            (controller.v5 as StreamDownloadListener).onError(e)
        }
    }

    private fun post(action: () -> Unit) {
        (controller.v3 as Handler).post(action)
    }
}
