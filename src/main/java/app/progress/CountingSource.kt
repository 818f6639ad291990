/*
 * Wraps a response stream so that each read reports the running byte total and the body's declared
 * length to the owning body's listener.
 */
package app.progress

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource

class CountingSource(
    source: BufferedSource,
    private val progressBody: ProgressResponseBody
) : ForwardingSource(source) {

    private var totalBytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = super.read(sink, byteCount)
        // At end of stream the read returns -1, so the total stays the same while the listener is
        // still notified one more time.
        totalBytesRead += if (bytesRead != -1L) bytesRead else 0L
        progressBody.listener.onProgress(totalBytesRead, progressBody.contentLength())
        return bytesRead
    }
}
