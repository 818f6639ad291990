package app.capture

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.format.Formatter
import android.widget.Toast
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import app.learning.LearningActivity
import app.adapter.KeyValueAdapter
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import java.io.File
import java.text.DateFormat
import java.util.Date

/**
 * Runnable whose work is chosen by [kind]:
 * - 7: (file name, web fragment, URL, MIME type) hands an http(s) download to the system's
 *   download manager, saving into Downloads;
 * - 8: (adapter, file, key-value adapter, progress bar) adds the file's size and modification
 *   time to the details list, then hides the progress bar; it is meant for a worker thread;
 * - 9: (learning activity, write result, file, file name) reports an export's outcome;
 * - 11: (activity, title, message, button text) shows an error dialog.
 */
class TaskRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            7 -> {
                val fileName = first as String
                val context = (second as Fragment).requireContext()
                val request = DownloadManager.Request(Uri.parse(third as String))
                    .setMimeType(fourth as String)
                    .setTitle(fileName)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
                Toast.makeText(context, R.string.start_download, Toast.LENGTH_SHORT).show()
            }
            8 -> {
                val file = second as File
                val details = third as KeyValueAdapter
                val progressBar = fourth as ContentLoadingProgressBar
                val context = details.context
                val size = Formatter.formatFileSize(context, file.length())
                val modified = DateFormat.getDateTimeInstance().format(Date(file.lastModified()))
                progressBar.post {
                    details.addItem(details.itemCount, row(context.getString(R.string.file_size), size))
                    details.addItem(details.itemCount, row(context.getString(R.string.file_modified_time), modified))
                    progressBar.hide()
                }
            }
            9 -> {
                val activity = first as LearningActivity
                if (!activity.isDestroyed) {
                    if ((second as Result<*>).isFailure) {
                        activity.showMessage(activity.getStr(R.string.learn_export_failed))
                    } else {
                        Toast.makeText(activity, R.string.learn_export_done, Toast.LENGTH_LONG).show()
                    }
                }
            }
            11 -> {
                val dialog = BottomActionDialog(first as Activity)
                dialog.setTitleText(second as String)
                dialog.setMessage(third as String)
                dialog.setPositiveButton(fourth as String, null)
                dialog.show()
            }
        }
    }

    private fun row(key: CharSequence, value: CharSequence) = hashMapOf<String, CharSequence>("key" to key, "value" to value)
}
