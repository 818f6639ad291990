package app.handlers

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.capture.CaptureController
import app.progress.DownloadListener
import app.progress.StreamDownloadListener

/**
 * Main-thread handler of a download controller: a message's arg1 is the percentage, passed to the
 * controller's listener (26: file download, 27: stream download).
 */
class ProgressHandler(private val kind: Int, private val controller: CaptureController) :
    Handler(Looper.getMainLooper()) {

    override fun handleMessage(msg: Message) {
        if (kind == 26) {
            (controller.v5 as DownloadListener).onProgress(msg.arg1)
        } else {
            (controller.v5 as StreamDownloadListener).onProgress(msg.arg1)
        }
    }
}
