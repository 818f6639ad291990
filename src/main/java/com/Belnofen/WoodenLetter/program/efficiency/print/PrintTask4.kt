/*
 * Runs one of three jobs chosen by kind, with its inputs passed untyped. Kind 0 ends a print
 * write: it maps the write result, through the task's finish state, onto the framework callback.
 * It then clears the adapter's current task and the cancellation listener. Kind 1 forwards its
 * views to PackCardsPanel.updateBottomPadding. Any other kind writes a bitmap as PNG, or else the
 * string's bytes, to a file and hands the outcome to the activity's UI thread.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import android.graphics.Bitmap
import android.os.CancellationSignal
import android.print.PageRange
import android.print.PrintDocumentAdapter
import android.view.View
import android.widget.LinearLayout
import app.capture.TaskRunnable
import com.Belnofen.WoodenLetter.app.dialog.BottomSheetEditDialog
import com.Belnofen.WoodenLetter.ui.shell.PackCardsPanel
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import app.learning.LearningActivity
import app.pdf.layout.TaskState as JobState
import app.pdf.layout.PrintListItem

class PrintTask4(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val result = arg0 as Result<Array<PageRange>>
                val layout = arg1 as PrintListItem
                val callback = arg2 as PrintDocumentAdapter.WriteResultCallback
                val adapter = arg3 as PdfPrintAdapter
                val cancellationSignal = arg4 as CancellationSignal

                val failure = result.exceptionOrNull()
                // A cancellation thrown by the write also cancels the task itself before its state
                // is settled.
                if (failure is CancellationException) {
                    layout.cancel()
                }
                val done = layout.tryFinish(result.isSuccess)
                when (done) {
                    JobState.CANCELLED -> callback.onWriteCancelled()
                    JobState.SUCCEEDED -> callback.onWriteFinished(result.getOrThrow())
                    JobState.FAILED -> {
                        val throwable = result.exceptionOrNull()!!
                        callback.onWriteFailed(adapter.errorHandler.invoke(throwable) as CharSequence)
                    }
                    else -> {}
                }
                // Only the task this job ran is cleared; a newer task set by a later layout or
                // write stays in place.
                if (adapter.currentTask === layout) adapter.currentTask = null
                cancellationSignal.setOnCancelListener(null)
            }
            1 -> PackCardsPanel.updateBottomPadding(
                arg0 as View,
                arg3 as LinearLayout,
                arg4 as BottomSheetEditDialog,
                arg1 as PackCardsPanel,
                arg2 as Ref.IntRef,
            )
            else -> {
                val activity = arg0 as LearningActivity
                val previewBitmap = arg1 as Bitmap?
                val targetFile = arg2 as File
                val callbackId = arg3 as String?
                val fileName = arg4 as String?
                val saved = runCatching {
                    FileOutputStream(targetFile).use { stream ->
                        if (previewBitmap != null) {
                            // compress returns false when it fails, and check turns that into a
                            // failed result caught by runCatching.
                            check(previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream))
                        } else {
                            stream.write(callbackId!!.toByteArray())
                        }
                    }
                    // An empty file also counts as a failure.
                    check(targetFile.length() > 0)
                }
                // Recycled after the write whether it succeeded or failed.
                previewBitmap?.recycle()
                activity.runOnUiThread(TaskRunnable(activity, saved, targetFile, fileName, 9))
            }
        }
    }
}
