package app.progress

import android.os.Handler
import app.capture.CaptureController
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor of a download controller (0: file, 1: stream): wraps the response body so
 * that each read sends the percentage read to the controller's handler in v3. An unknown length
 * sends nothing.
 */
class ProgressInterceptor(private val kind: Int, private val controller: CaptureController) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        val handler = controller.v3 as Handler
        val listener = object : ProgressListener {
            override fun onProgress(current: Long, total: Long) {
                if (total > 0) {
                    handler.obtainMessage(kind, (current * 100 / total).toInt(), 0).sendToTarget()
                }
            }
        }
        return response.newBuilder().body(ProgressResponseBody(body, listener)).build()
    }
}
