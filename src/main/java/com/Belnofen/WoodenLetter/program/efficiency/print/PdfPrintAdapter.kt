/*
 * Feeds the Android print framework a PDF produced on one background thread. Layout and write each
 * cancel the task before them, start a new PrintListItem tied to the framework's cancellation
 * signal, and queue their work on a single-thread executor, so jobs run in the order they were
 * requested. onFinish stops further work only once. After it, or whenever the access check fails,
 * layout and write are cancelled at once.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import com.Belnofen.WoodenLetter.activitys.user.membersub.ActionRunnable
import java.io.File
import java.util.concurrent.Executors
import pdf.ColorSource
import app.pdf.layout.PdfLayout
import app.pdf.layout.Authority as PrintAccess
import app.pdf.layout.PrintListItem

class PdfPrintAdapter(
    val title: String,
    val document: ColorSource,
    val sources: PrintSession,
    val labels: PrintLabels,
    val directory: File,
    val errorHandler: PageAction,
    val access: PrintAccess,
) : PrintDocumentAdapter() {
    val executor = Executors.newSingleThreadExecutor()
    val handler = Handler(Looper.getMainLooper())

    /**
     * Cleared at each new layout; onWrite reads it on the calling thread and hands that value to
     * its write task.
     */
    @Volatile
    var layoutResult: PdfLayout? = null
    var currentTask: PrintListItem? = null
    var finished = false
    val enabled = true

    override fun onFinish() {
        if (finished) return
        finished = true
        currentTask?.cancel()
        // Queued before shutdown, so it runs after every earlier job; shutdown still lets already
        // queued work finish.
        executor.execute(ActionRunnable(27, this))
        executor.shutdown()
    }

    override fun onLayout(
        attributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback,
        bundle: Bundle?,
    ) {
        if (finished || !access.isValid()) {
            callback.onLayoutCancelled()
            return
        }
        currentTask?.cancel()
        val task = PrintListItem(access)
        currentTask = task
        cancellationSignal.setOnCancelListener(PrintCancelListener(task, 0))
        layoutResult = null
        executor.execute(PrintTask3(this, task, newAttributes, callback, attributes, cancellationSignal))
    }

    override fun onWrite(
        pages: Array<PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback,
    ) {
        if (finished || !access.isValid()) {
            // The descriptor is closed even when the write is cancelled, and a failure to close it
            // is ignored.
            runCatching { destination.close() }
            callback.onWriteCancelled()
            return
        }
        currentTask?.cancel()
        val task = PrintListItem(access)
        currentTask = task
        cancellationSignal.setOnCancelListener(PrintCancelListener(task, 1))
        val result = layoutResult
        executor.execute(PrintAdapterTask(this, destination, task, result, pages, callback, cancellationSignal, 0))
    }
}
