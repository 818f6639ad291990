package app.progress

import app.response.DownloadResult

/** Told on the main thread how a download to a file goes. */
interface DownloadListener {
    fun onDownloadComplete(response: DownloadResult)

    fun onProgress(progress: Int)

    fun onError(throwable: Throwable)
}
