/*
 * A caller sets the URL, an optional target path and a listener on a DownloadBuilder, then calls
 * start. start resolves the target file and runs download on a new thread. download sends a GET
 * through HttpClientFactory's client and streams the body into the file with copy. The percent
 * steps from copy and the final outcome are all posted to the listener through
 * activity.runOnUiThread.
 */
package com.Belnofen.WoodenLetter.util

import android.app.Activity
import android.net.Uri
import android.os.Environment
import com.Belnofen.WoodenLetter.services.HttpClientFactory
import okhttp3.Request
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException
import java.io.OutputStream

/** Downloads a URL into a file on a background thread; the listener hears about it on the main thread. */
object Downloader {
    /** Progress (percent) and outcome of a download; every method does nothing by default. */
    open class DownloadListener {
        open fun onProgress(percent: Int) {}
        open fun onDownloadComplete(path: String) {}
        open fun onDownloadFailed(error: Throwable) {}
    }

    /** Copies [body] into [output], telling [onProgress] each new percent when the length is known. */
    fun copy(body: ResponseBody, output: OutputStream, onProgress: (Int) -> Unit) {
        val total = body.contentLength()
        var written = 0L
        // Starting below 0 makes the first reading, even 0%, count as a change, so it is reported.
        var lastPercent = -1
        body.byteStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                output.write(buffer, 0, read)
                written += read
                // A length of -1 (unknown) or 0 skips progress reports altogether, but the copy
                // still runs to the end.
                if (total > 0) {
                    // Multiplying before dividing, in Long, gives whole percents: 4096 of 8192
                    // bytes gives 50.
                    val percent = (written * 100 / total).toInt()
                    if (percent != lastPercent) {
                        lastPercent = percent
                        onProgress(percent)
                    }
                }
            }
        }
    }

    class DownloadBuilder(private val activity: Activity) {
        private var url: String? = null
        private var filePath: String? = null
        private var listener: DownloadListener = DownloadListener()

        fun setUrl(url: String?): DownloadBuilder = apply { this.url = url }

        /** Where to write; by default the app's download folder, under the URL's last path segment. */
        fun setFilePath(path: String?): DownloadBuilder = apply { filePath = path }

        fun setListener(listener: DownloadListener): DownloadBuilder = apply { this.listener = listener }

        fun start() {
            // Without a URL nothing happens: no thread is started and the listener is never
            // called.
            val source = url ?: return
            // The default path is worked out here, on the calling thread, before the download
            // begins.
            val target = File(filePath ?: defaultPath(source))
            Thread {
                try {
                    download(source, target)
                    activity.runOnUiThread { listener.onDownloadComplete(target.absolutePath) }
                } catch (e: Exception) {
                    // Any failure removes the file at the target path before the listener hears of
                    // it, so no truncated file is left.
                    target.delete()
                    activity.runOnUiThread { listener.onDownloadFailed(e) }
                }
            }.start()
        }

        private fun defaultPath(source: String): String {
            val dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: activity.filesDir
            val name = Uri.parse(source).lastPathSegment?.takeIf { it.isNotBlank() } ?: "download_${System.currentTimeMillis()}"
            return File(dir, name).absolutePath
        }

        private fun download(source: String, target: File) {
            // Creates missing folders so that opening the output stream does not fail because of
            // them.
            target.parentFile?.mkdirs()
            val request = Request.Builder().url(source).get().build()
            HttpClientFactory.getClient().newCall(request).execute().use { response ->
                val body = response.body
                // A non-2xx reply or a missing body becomes an IOException, which start passes to
                // onDownloadFailed.
                if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code} ${response.message}")
                target.outputStream().use { output ->
                    copy(body, output) { percent -> activity.runOnUiThread { listener.onProgress(percent) } }
                }
            }
        }
    }
}
