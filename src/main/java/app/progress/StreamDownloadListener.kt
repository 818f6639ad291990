package app.progress

/** Told on the main thread how a download into an output stream goes. */
interface StreamDownloadListener {
    fun onComplete()

    fun onProgress(progress: Int)

    fun onError(throwable: Throwable)
}
