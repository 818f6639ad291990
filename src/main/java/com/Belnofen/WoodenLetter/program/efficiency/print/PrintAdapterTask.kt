package com.Belnofen.WoodenLetter.program.efficiency.print

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import app.crashes.AppUtils
import app.pdf.layout.TaskState
import app.pdf.layout.PageRange2
import app.pdf.layout.PdfLayout
import app.pdf.layout.PdfLayoutUtils
import app.pdf.layout.PrintListItem
import com.Belnofen.WoodenLetter.daily.ReducerAdapter
import java.io.FileInputStream
import java.util.concurrent.CancellationException

// Stage 0 writes the selected pages to the print output, stage 1 delivers a layout result,
// any other stage forwards to the view model.
class PrintAdapterTask(
    val task: Any?,
    val measurement: Any?,
    val adapter: Any?,
    val title: Any?,
    val layoutAttributes: Any?,
    val newAttributes: Any?,
    val cancellationSignal: Any?,
    val stage: Int,
) : Runnable {

    /**
     * Stage 1 shape. The arguments are stored in the generic fields in this order, and run() casts
     * them back in the same order, so both must change together.
     */
    constructor(
        result: Any?,
        layoutTask: PrintListItem,
        callback: PrintDocumentAdapter.LayoutResultCallback,
        printAdapter: PdfPrintAdapter,
        oldAttributes: PrintAttributes,
        newAttributes: PrintAttributes,
        signal: CancellationSignal,
    ) : this(printAdapter, result, layoutTask, callback, oldAttributes, newAttributes, signal, 1)

    override fun run() {
        when (stage) {
            0 -> {
                // Each stage reads its own meaning from the generic fields. These casts depend on
                // the argument order used to build the task.
                val printAdapter = task as PdfPrintAdapter
                val descriptor = measurement as ParcelFileDescriptor
                val currentTask = adapter as PrintListItem
                val layout = title as PdfLayout?
                val ranges = layoutAttributes as Array<PageRange>
                val callback = newAttributes as PrintDocumentAdapter.WriteResultCallback
                val cancel = cancellationSignal as CancellationSignal
                val result = runCatching {
                    // use closes the stream, and with it the descriptor, on success, failure and
                    // cancellation.
                    ParcelFileDescriptor.AutoCloseOutputStream(descriptor).use { writer ->
                        currentTask.throwIfCancelled()
                        if (layout == null) throw IllegalArgumentException("LAYOUT_REQUIRED")
                        val selection = PdfLayoutUtils.pageSelection(layout.pages.size, ArrayList(ranges.map { PageRange2(it.start, it.end) }))
                        // A request that selects no existing page fails the write instead of
                        // producing an empty document.
                        if (selection.isEmpty()) throw IllegalArgumentException("EMPTY_PAGE_SELECTION")
                        val pdf = AppUtils.exportPdf(layout, selection, printAdapter.sources, printAdapter.labels, printAdapter.directory, currentTask, ReducerAdapter(2))
                        try {
                            FileInputStream(pdf).use { reader ->
                                val buffer = ByteArray(64 * 1024)
                                // Copies in 64 KiB chunks and checks for cancellation before each
                                // read, so a cancel takes effect within one chunk.
                                while (true) {
                                    currentTask.throwIfCancelled()
                                    val length = reader.read(buffer)
                                    if (length < 0) break
                                    writer.write(buffer, 0, length)
                                }
                                currentTask.throwIfCancelled()
                                writer.flush()
                            }
                        } finally {
                            // The exported file is deleted whether the copy finishes, fails or is
                            // cancelled.
                            pdf.delete()
                        }
                        // The block's value is the set of pages that were written, given as
                        // ranges. It becomes the result passed to onWriteFinished.
                        PdfLayoutUtils.toPageRanges(selection).map { PageRange(it.start, it.end) }.toTypedArray()
                    }
                }
                // The outcome is reported through the adapter's handler after the stream has been
                // closed.
                printAdapter.handler.post {
                    // A CancellationException marks the task cancelled before resolveState is
                    // asked for the outcome.
                    if (result.exceptionOrNull() is CancellationException) {
                        currentTask.requestCancel()
                    }
                    when (currentTask.tryFinish(result.isSuccess)) {
                        TaskState.CANCELLED -> callback.onWriteCancelled()
                        TaskState.SUCCEEDED -> callback.onWriteFinished(result.getOrThrow())
                        TaskState.FAILED -> callback.onWriteFailed(printAdapter.errorHandler(result.exceptionOrNull()!!))
                        else -> {}
                    }
                    // currentTask is cleared only if it still points to this task, so a newer task
                    // started in the meantime is kept.
                    if (printAdapter.currentTask === currentTask) printAdapter.currentTask = null
                    // Detaches the cancel listener so the signal no longer acts on a finished
                    // task.
                    cancel.setOnCancelListener(null)
                }
            }
            1 -> {
                val result = measurement as Result<*>
                val currentTask = adapter as PrintListItem
                val callback = title as PrintDocumentAdapter.LayoutResultCallback
                val printAdapter = task as PdfPrintAdapter
                val oldAttributes = layoutAttributes as PrintAttributes
                val changedAttributes = newAttributes as PrintAttributes
                val cancel = cancellationSignal as CancellationSignal
                if (result.exceptionOrNull() is CancellationException) {
                    currentTask.requestCancel()
                }
                when (currentTask.tryFinish(result.isSuccess)) {
                    TaskState.CANCELLED -> callback.onLayoutCancelled()
                    TaskState.SUCCEEDED -> {
                        // The layout is kept on the adapter, and the page count reported to the
                        // framework comes from it.
                        printAdapter.layoutResult = result.getOrThrow() as PdfLayout
                        val builder = PrintDocumentInfo.Builder(printAdapter.title).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        // The second argument is true only when the attributes changed. It tells
                        // the framework whether the content must be written again.
                        callback.onLayoutFinished(builder.setPageCount(printAdapter.layoutResult!!.pages.size).build(), oldAttributes != changedAttributes)
                    }
                    TaskState.FAILED -> callback.onLayoutFailed(printAdapter.errorHandler(result.exceptionOrNull()!!))
                    else -> {}
                }
                if (printAdapter.currentTask === currentTask) printAdapter.currentTask = null
                cancel.setOnCancelListener(null)
            }
            else -> {}
        }
    }
}
