/*
 * Wraps an OkHttp response body so that reading it reports download progress. Length and content
 * type pass straight through from the delegate, and the source is swapped for a buffered counting
 * wrapper.
 */
package app.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(
    private val delegate: ResponseBody,
    val listener: ProgressListener
) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentLength() = delegate.contentLength()

    override fun source(): BufferedSource {
        // The wrapper is built once and cached, so repeated source() calls share one counting
        // stream and its running total instead of starting again from zero.
        if (bufferedSource == null) {
            bufferedSource = CountingSource(
                delegate.source(),
                this
            ).buffer()
        }
        return bufferedSource!!
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }
}
