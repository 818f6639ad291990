/*
 * Bundles several unrelated jobs into one Runnable. caseId chooses the job, and first, second and
 * third hold its untyped arguments, which each case casts to its own types. Case 0 runs a plan
 * action against a shared repository and posts the outcome to the main handler. Case 2 copies a
 * file into a document and reports any failure on the UI thread. The other cases append rows, load
 * saved strings, show fetched items, or build share text for video links. Case 6 chains into the
 * else case on the UI thread, which dismisses the snackbar and shares the text.
 */
package app.finance

import android.app.Application
import android.net.Uri
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import app.adapter.KeyValueAdapter
import app.adapter2.ItemAdapter
import blocks.ActionHandler
import app.camera.config.PendingQueue
import app.tordano.TordanoFragment
import app.learning.LearningActivity
import app.pdf.CallbackTask
import app.randomstring.RandomStringFragment
import app.sharing.ShareParams
import app.ui.SnackbarHelper
import app.url.UrlBuilder
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.share.ShareHelper
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable
import com.Belnofen.WoodenLetter.program.query.tordano.data.model.ResultData
import com.Belnofen.WoodenLetter.program.thirdpartyutils.ZhihuVideoActivity
import java.io.File
import java.io.FileInputStream

/**
 * Callers must pass arguments of the types each case casts to, or run throws ClassCastException;
 * for example, case 1 needs an adapter, a map and a progress bar, in that order.
 */
class TaskRunnable(val caseId: Int, val first: Any?, val second: Any?, val third: Any?) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                val app = first as Application
                val action = second as ActionHandler
                val callback = third as ActionHandler
                // Runs the action against the lazily created shared repository, then reports back on the main thread
                val result = runCatching {
                    // The repository is built only on the first call and cached in
                    // PlanLoader.store, so later actions share it.
                    val repository = PlanLoader.store
                        ?: PlanRepository(DispatchListener(app as android.content.Context)).also { PlanLoader.store = it }
                    // Any exception from building the repository or from the action is captured in
                    // the Result instead of escaping run.
                    action.invoke(repository)
                }
                // The Result, whether success or failure, goes to UiTaskRunnable with the callback
                // and runs on the main handler's thread.
                PlanLoader.mainHandler.post(UiTaskRunnable(callback, 22, result))
            }

            1 -> {
                val adapter = first as KeyValueAdapter
                val table = second as HashMap<*, *>
                val progressBar = third as ContentLoadingProgressBar
                // Appends the map as the new last row, because itemCount is the index just past
                // the end.
                adapter.addItem(adapter.itemCount, table)
                progressBar.hide()
            }

            2 -> {
                val activity = first as LearningActivity
                val sourceFile = second as File
                val uri = third as Uri
                // Copies the temporary file into the chosen document
                val result = runCatching {
                    // Mode "wt" truncates the target, so a shorter copy leaves no old bytes
                    // behind; a null stream is turned into a failure by error.
                    val output = activity.contentResolver.openOutputStream(uri, "wt")
                        ?: error("No output stream")
                    output.use {
                        FileInputStream(sourceFile).use { input -> input.copyTo(it) }
                        it.flush()
                    }
                }
                // The temporary file is deleted whether or not the copy succeeded, because
                // runCatching does not rethrow.
                sourceFile.delete()
                // Passes null on success and a wrapped exception on failure.
                activity.runOnUiThread(CallbackTask(activity, 4, result.exceptionOrNull()?.let { outcome.Failure(it) }))
            }

            3 -> {
                val adapter = first as ResultItemAdapter
                val fragment = second as RandomStringFragment
                val randomResult = third as ArrayList<Any?>
                val strings = fragment.dataStorageManager.loadRandomStrings()
                // Clears and refills the shared list in place, so holders of randomResult see the
                // loaded strings; the adapter then gets the same strings.
                randomResult.clear()
                randomResult.addAll(strings)
                adapter.setList(strings)
            }

            4 -> {
                val fragment = first as TordanoFragment
                val res = second as ResultData
                val itemAdapter = third as ItemAdapter
                val items = res.data.data
                fragment.defaultView?.visibility = View.VISIBLE
                // Null data adds nothing, but the default view is still shown and the banner still
                // hidden.
                if (items != null) fragment.adapter?.addData(items)
                fragment.hideBanner()
                // Completes load-more only when a load is in progress.
                if (itemAdapter.loadMoreModule.isLoading) itemAdapter.loadMoreModule.loadMoreComplete()
            }

            5 -> {
                val queue = first as PendingQueue
                val snackbar = second as SnackbarHelper
                val link = third as String
                snackbar.dismiss()
                val zhihu = queue.owner as ZhihuVideoActivity
                val share = ShareHelper(zhihu.activity)
                // Fills the video title and link into a string resource to form the share text.
                share.shareTarget = zhihu.activity.getString(R.string.zhihu_single_video_share, zhihu.title, link)
                share.mimeType = null
                share.shareContent()
                share.tintDrawable = ShareParams(queue, share, 1)
            }

            6 -> {
                val queue = first as PendingQueue
                val selectList = second as ArrayList<*>
                val snackbar = third as SnackbarHelper
                // The text is built as a header line, then each selected link followed by a blank
                // line, then a closing line.
                val urls = StringBuffer()
                val zhihu = queue.owner as ZhihuVideoActivity
                urls.append(zhihu.activity.getString(R.string.share_videos_from_zhihu, zhihu.title))
                for (element in selectList) {
                    // Each selected element is an index into the queue's videoLinks; selecting 0
                    // and 2, for example, shares the first and third links.
                    val index = element as Int
                    val url = UrlBuilder(0)
                    url.value = (queue.videoLinks as List<*>)[index] as String
                    urls.append(url.build())
                    urls.append("\n\n")
                }
                val shareText = urls.append(zhihu.activity.getString(R.string.share_from_woodbox))
                // Hands the finished text to the else case on the UI thread, which dismisses the
                // snackbar and shares the text.
                zhihu.activity.runOnUiThread(TaskRunnable(7, queue, snackbar, shareText))
            }

            else -> {
                val queue = first as PendingQueue
                val snackbar = second as SnackbarHelper
                // Expects the StringBuffer built by case 6.
                val shareText = third as StringBuffer
                snackbar.dismiss()
                val share = ShareHelper((queue.owner as ZhihuVideoActivity).activity)
                share.shareTarget = shareText
                share.mimeType = null
                share.shareContent()
                share.tintDrawable = ShareParams(queue, share, 0)
            }
        }
    }
}
