package app.download

import android.net.Uri
import android.widget.Toast
import app.progress.StreamDownloadListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import com.Belnofen.WoodenLetter.program.otherutils.InstagramDownloaderFragment

/**
 * Listener of a video download into the document at [uri] (kind 21): the progress dialog follows
 * the percentage and closes when the download ends, with a toast that tells how it ended.
 */
class DownloadCallback(
    private val kind: Int,
    private val holder: ProgressDialogHolder,
    private val fragment: InstagramDownloaderFragment,
    private val uri: Uri
) : StreamDownloadListener {

    override fun onProgress(progress: Int) {
        holder.setProgress(progress)
    }

    override fun onComplete() {
        holder.dismiss()
        // A fragment that has left its screen gets no toast.
        val context = fragment.context ?: return
        Toast.makeText(context, R.string.download_complete, Toast.LENGTH_SHORT).show()
    }

    override fun onError(throwable: Throwable) {
        holder.dismiss()
        val context = fragment.context ?: return
        Toast.makeText(context, R.string.download_failed, Toast.LENGTH_SHORT).show()
    }
}
