package app.finance

import android.content.Intent
import app.camera.config.PendingQueue
import app.ui.SnackbarHelper
import com.Belnofen.WoodenLetter.program.thirdpartyutils.ZhihuVideoActivity

/**
 * Kind 5, on the UI thread once a video's link is built: the "sharing" bar closes and the link goes
 * to the system share sheet of the video screen (the queue's owner).
 */
class CallbackRunnable(val kind: Int, val queue: PendingQueue, val helper: SnackbarHelper, val link: String) : Runnable {
    override fun run() {
        helper.dismiss()
        val activity = queue.owner as ZhihuVideoActivity
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        activity.startActivity(Intent.createChooser(send, null))
    }
}
