package com.Belnofen.WoodenLetter.program.efficiency.print

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.pdf.layout.BoundsRect
import app.pdf.layout.LayoutMode
import app.pdf.layout.LayoutSnapshot
import app.pdf.layout.PageEntry
import app.pdf.layout.PageSlot
import app.pdf.layout.PdfLayoutUtils
import app.pdf.layout.PrintRequest
import app.pdf.layout.SourceImage
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.DailyActionFunction2
import pdf.ColorSource
import app.blocks.BiBooleanFunction
import app.crashes.exportPdf
import app.pdf.layout.PrintListItem
import blocks.ActionHandler
import handlers.ValueHandler
import java.io.File
import pdflayout.ErrorLog
import pdflayout.PickState
import java.util.UUID
import java.util.concurrent.Executors

/**
 * State of the print screens (A4 and long print): the draft with its undo history, the pick and
 * crop requests, the running job and the messages the fragment shows.
 */
class PrintDispatcher(application: Application) : AndroidViewModel(application) {
    internal class ProgressReference(
        receiver: Any?,
    ) : kotlin.jvm.internal.FunctionReferenceImpl(2, receiver, PrintDispatcher::class.java, "progress", "progress(II)V", 0),
        (Any?, Any?) -> Any? {
        fun reportProgress(pageIndex: Int, totalPages: Int) =
            (receiver as PrintDispatcher).progress(pageIndex, totalPages)

        /**
         * Arguments arrive boxed; going through Number accepts any numeric box before forwarding
         * to progress(pageIndex, totalPages).
         */
        override fun invoke(a: Any?, b: Any?): Any? {
            reportProgress((a as Number).toInt(), (b as Number).toInt())
            return Unit
        }
    }

    val sources = PrintSourceCache(application)
    private val main = Handler(Looper.getMainLooper())
    private val worker = Executors.newSingleThreadExecutor()

    /** The tab shown by the activity's indicator; null until the paper is configured. */
    val draftLiveData = MutableLiveData<Int?>()
    val previewLive = MutableLiveData<PrintPreview?>()
    val statusLive = MutableLiveData<String>("")

    var longPrint = false
    @get:JvmName("layoutModeValue")
    var layoutMode = 0
    @get:JvmName("draftValue")
    var draft = PrintDraft()
    private val history = ArrayList<PrintDraft>()
    @get:JvmName("sessionIdValue")
    var sessionId: String = UUID.randomUUID().toString()
    private var pickAccess: String? = null
    private var pendingOutput: PrintOutput? = null
    private var crop: PrintCrop? = null
    private var cropSession: PrintSession? = null
    private var cropStarted = false

    private fun releaseCropSession() {
        cropSession?.close()
        cropSession = null
    }
    private var locked = false
    @get:JvmName("busyValue")
    var isBusy = false
    var isWorking = false
    var isSharing = false
    var previewError = ""
    var statusMessage = ""
    var progressDone = 0
    var progressTotal = 0
    var currentPageIndex = 0
    private var selected = 0

    val currentMode: Int get() = layoutMode
    val isCutting: Boolean get() = longPrint
    val currentLayout: LayoutMode
        get() = if (longPrint) LayoutMode.LONG else LayoutMode.values()[layoutMode.coerceIn(0, 2)]
    val hasPreview: Boolean get() = previewLive.value != null && previewError.isEmpty()
    val canUndo: Boolean get() = history.isNotEmpty()
    /** Sharing and cropping hand files to other apps, so they wait while the screen is locked. */
    val canShare: Boolean get() = !locked

    /** Long print has the cuts and pages tabs, A4 print sides, grid and custom; a saved tab wins. */
    fun configurePaper(long: Boolean, hadImages: Boolean, tab: Int?) {
        longPrint = long
        layoutMode = tab ?: 0
        if (!hadImages) draft = PrintDraft()
        draftLiveData.value = layoutMode
    }

    fun draft(): PrintDraft = draft
    fun preview(): PrintPreview? = previewLive.value
    @JvmName("isBusyNow")
    fun isBusy(): Boolean = isBusy
    /** The screen's once-a-second tick (TaskRunnable 18): the status line shows the latest message. */
    fun refreshStatus() { statusLive.value = statusMessage }
    fun getSessionId(): String = sessionId
    fun isPrintLocked(): Boolean = locked
    fun isOperationRunning(): Boolean = isBusy
    fun hasContent(): Boolean = draft.images.isNotEmpty()
    fun hasLayout(): Boolean = previewLive.value?.plan != null
    fun isSessionMatch(id: String?): Boolean = id == sessionId
    fun isCurrentTask(id: String?): Boolean = isSessionMatch(id)

    /** Each accepted change keeps the previous draft for undo and starts a new session. */
    fun pushDraft(next: PrintDraft) {
        if (next == draft) return
        history.add(draft)
        // Breaks belong to the long image they were moved on; a changed image starts from automatic ones.
        draft = if (next.images.firstOrNull() === draft.images.firstOrNull()) next else next.copy(cuts = null)
        sessionId = UUID.randomUUID().toString()
        previewError = ""
        refreshPreview()
    }

    /** Goes back to the draft before the last accepted change, in a new session. */
    fun undo() {
        draft = history.removeLastOrNull() ?: return
        sessionId = UUID.randomUUID().toString()
        previewError = ""
        refreshPreview()
    }

    /**
     * Lays the draft out and renders the current page, the page thumbnails, the image thumbnails
     * and, for long print, the long image with its break rows. A newer draft drops an older result.
     */
    fun refreshPreview() {
        val d = draft
        val session = sessionId
        val page = currentPageIndex
        statusMessage = ""
        if (d.images.isEmpty()) {
            isWorking = false
            previewLive.value = null
            return
        }
        isWorking = true
        worker.execute {
            val cancel = ErrorLog { if (session != sessionId) throw java.util.concurrent.CancellationException() }
            val result = runCatching {
                val document = buildSnapshot()
                val plan = document.snapshot.arrange(d.pageLayout, true)
                renderSnapshot(document).use { files ->
                    val labels = createCalibrationPrompt()
                    val entries = plan.pages.map { it as PageEntry }
                    val images = d.images.associate { it.name to PrintRenderer.renderThumbnail(it, files, 256, cancel, it.rotatedSize) }
                    val first = d.images.first()
                    val perPage = PdfLayoutUtils.computeWidthPx(first, d.pageLayout).coerceAtLeast(1)
                    val cuts = if (!longPrint) emptyList()
                    else d.cuts?.map { it.row } ?: (listOf(0) + (perPage until first.rotatedHeight step perPage) + first.rotatedHeight)
                    PrintPreview(
                        plan,
                        entries.getOrNull(page.coerceAtMost(entries.lastIndex))?.let { PrintRenderer.renderSheet(it, entries.size, files, labels, 1024, cancel) },
                        entries.map { PrintRenderer.renderSheet(it, entries.size, files, labels, 256, cancel) },
                        images,
                        if (longPrint) PrintRenderer.renderThumbnail(first, files, 1024, cancel, first.rotatedSize) else null,
                        cuts,
                        ""
                    )
                }
            }
            main.post {
                if (session != sessionId) return@post
                isWorking = false
                // A change that leaves fewer pages opens the last one left.
                result.onSuccess { previewError = ""; currentPageIndex = currentPageIndex.coerceAtMost(it.thumbnails.lastIndex).coerceAtLeast(0); previewLive.value = it }
                    .onFailure { previewError = errorMessage(it); previewLive.value = null }
            }
        }
    }

    fun updateDraft(next: PrintDraft) = pushDraft(next)
    fun applyDraft(next: PrintDraft) = pushDraft(next)

    /** Ends the running job; the screen stays locked until it is left. */
    fun markSessionFinished() {
        locked = true
        cancelOperation()
    }

    fun cancelOperation() {
        isBusy = false
        isWorking = false
        progressDone = 0
        progressTotal = 0
        sessionId = UUID.randomUUID().toString()
    }

    fun progress(pageIndex: Int, totalPages: Int) {
        progressDone = pageIndex
        progressTotal = totalPages
        main.post { statusLive.value = statusMessage }
    }

    fun selectedImageIndex(): Int = selected
    fun currentSelection(): Int = selected
    fun selectImage(position: Int) {
        selected = position
    }

    /** The front is the first image and the back the second; -1 when that side has none. */
    fun pageIndexFor(side: Int): Int = side
    fun findImagePosition(side: Int): Int = if (side in draft.images.indices) side else -1
    fun setCurrentPage(index: Int) {
        currentPageIndex = index.coerceAtLeast(0)
        refreshPreview()
    }

    /** A pick token is single use: it matches only the one handed out last. */
    fun currentPickAccess(): String = UUID.randomUUID().toString().also { pickAccess = it }
    fun supportsType(access: String?): Boolean = access != null && access == pickAccess
    fun acceptPickAccess(access: String?): Boolean = supportsType(access).also { pickAccess = null }
    fun resetPick() {
        pickAccess = null
        crop = null
        releaseCropSession()
        cropStarted = false
    }

    /** A pick replaces the image at [index] when there is one, otherwise it adds to [side]. */
    fun startPick(index: Int, side: Int): PickState =
        PickState(currentLayout, draft.images.getOrNull(index)?.name, side)

    /** The picked files are copied into the cache off the main thread, then placed. */
    fun applyPickedResult(uris: List<Uri>, selection: PickState) {
        val session = sessionId
        isWorking = true
        statusLive.value = statusMessage
        worker.execute {
            val result = runCatching { uris.map { sources.addSource(it, ErrorLog { }) } }
            main.post {
                isWorking = false
                result.onSuccess { added ->
                    if (session != sessionId) return@onSuccess
                    val images = draft.images.toMutableList()
                    val replaced = images.indexOfFirst { it.name == selection.source }
                    if (replaced >= 0) images[replaced] = added.first()
                    else if (selection.side >= 0 && selection.side <= images.size) images.add(selection.side, added.first())
                    else images.addAll(added)
                    pushDraft(draft.copy(images = images))
                }.onFailure { reportError(it) }
                statusLive.value = statusMessage
            }
        }
    }

    fun deleteItem(index: Int) {
        if (index !in draft.images.indices) return
        pushDraft(draft.copy(images = draft.images.filterIndexed { i, _ -> i != index }))
        selected = selected.coerceAtMost(draft.images.lastIndex).coerceAtLeast(0)
    }

    fun convertItem(index: Int, transform: (Any?) -> Any?) {
        val image = draft.images.getOrNull(index) ?: return
        pushDraft(draft.copy(images = draft.images.toMutableList().apply { set(index, transform(image) as SourceImage) }))
    }

    /** Cropping starts from the image's copied file; the status change has the fragment launch the cropper. */
    fun editItem(index: Int) {
        val image = draft.images.getOrNull(index) ?: return
        try {
            releaseCropSession()
            val session = sources.createSession(listOf(image))
            cropSession = session
            val file = session.getSourceFile(image.name)
            crop = PrintCrop(image, index, file, image.rotatedWidth, image.rotatedHeight)
            cropStarted = false
            statusLive.value = statusMessage
        } catch (e: Exception) {
            reportError(e)
        }
    }

    fun hasPendingCropRequest(): Boolean = crop != null && !cropStarted
    fun pendingCrop(): PrintCrop? = crop
    fun markCropStarted() {
        cropStarted = true
    }

    fun setPendingCropError(error: String?) {
        crop = null
        releaseCropSession()
        cropStarted = false
        error?.let(::showError)
    }

    /** The cropper's corner points (x, y pairs) give the image's new whole-pixel bounds. */
    fun applyCropPoints(points: FloatArray?) {
        val pending = crop ?: return
        crop = null
        releaseCropSession()
        if (points == null || points.size < 4) return
        val xs = points.filterIndexed { i, _ -> i % 2 == 0 }
        val ys = points.filterIndexed { i, _ -> i % 2 == 1 }
        val image = pending.image
        try {
            val bounds = BoundsRect(
                Math.rint(xs.min().toDouble()), Math.rint(ys.min().toDouble()),
                Math.rint(xs.max().toDouble()), Math.rint(ys.max().toDouble())
            )
            val cropped = SourceImage(image.name, image.width, image.height, image.orientation, bounds, image.rotation)
            if (pending.index in draft.images.indices)
                pushDraft(draft.copy(images = draft.images.toMutableList().apply { set(pending.index, cropped) }))
        } catch (e: Exception) {
            reportError(e)
        }
    }

    /** Saving writes the rendered pages to the chosen document; the result waits for the screen. */
    fun exportDocument(action: String, uri: Uri, calibration: Boolean) = runExport(action, uri, calibration)

    /**
     * Writes the PDF off the main thread (PrintTask3 runs [dispatch]); a saved copy goes to [uri].
     * The finished output waits in pendingOutput until the screen shows it.
     */
    private fun runExport(action: String, uri: Uri?, calibration: Boolean) {
        if (isBusy) return
        val request = buildPrintRequest()
        val session = sessionId
        isBusy = true
        progressDone = 0
        progressTotal = 0
        statusMessage = ""
        statusLive.value = statusMessage
        val done = object : ValueHandler {
            override fun invoke(file: Any?): Any? {
                val pdf = file as File
                if (uri != null) getApplication<Application>().contentResolver.openOutputStream(uri, "wt")!!.use { out ->
                    pdf.inputStream().use { it.copyTo(out) }
                }
                main.post {
                    isBusy = false
                    if (session == sessionId) pendingOutput = PrintOutput(action, pdf, uri, uri?.lastPathSegment ?: pdf.name)
                    statusLive.value = statusMessage
                }
                return Unit
            }
        }
        val progress = object : ActionHandler {
            override fun invoke(value: Any?): Any? = Unit
        }
        val failed = object : ActionHandler {
            override fun invoke(error: Any?): Any? = main.post {
                isBusy = false
                reportError(error as Throwable)
            }
        }
        exportCalibration = calibration
        worker.execute(PrintTask3(this, PrintListItem(request), done, progress, request, failed))
    }

    private var exportCalibration = false

    fun pendingOutput(): PrintOutput? = pendingOutput.also { pendingOutput = null }

    /** Sharing and printing run under the membership's print controller. */
    fun buildPrintRequest(): PrintRequest = PrintPremiumHelper.INSTANCE.createPrintController()
    fun getPrinter(): PrintRequest = buildPrintRequest()

    fun getLayoutMode(): Int = layoutMode
    fun isLongPaper(): Boolean = longPrint
    val currentPage: Int get() = currentPageIndex
    fun hasSelection(): Boolean = selected in draft.images.indices
    fun clearSelection() {
        selected = 0
    }

    fun toggleOrientation() = pushDraft(draft.copy(landscape = !draft.landscape))

    /** Starts over with an empty draft and no undo history. */
    fun reset() {
        cancelOperation()
        history.clear()
        draft = PrintDraft()
        selected = 0
        currentPageIndex = 0
        previewError = ""
        statusMessage = ""
        previewLive.value = null
    }

    /** Sharing writes the document first; the screen shares it when the job's status reaches it. */
    fun route(action: String) = runExport(action, null, false)

    /**
     * Moves break [index] of the long image to pixel row [row], starting from the breaks shown; the
     * later breaks follow a page apart.
     */
    fun updateGrid(index: Int, row: Int) {
        val image = draft.images.firstOrNull() ?: return
        val rows = draft.cuts?.map { it.row } ?: previewLive.value?.cuts ?: return
        runCatching { PdfLayoutUtils.insertBreaks(rows, index, row, image.rotatedHeight, PdfLayoutUtils.computeWidthPx(image, draft.pageLayout)) }
            .onSuccess { moved -> pushDraft(draft.copy(cuts = moved.map { PrintCut(it) })) }
            .onFailure { reportError(it) }
    }

    fun getOutputDir(): File = File(getApplication<Application>().cacheDir, "print").apply { mkdirs() }

    fun createCalibrationPrompt(): PrintLabels = getApplication<Application>().run {
        PrintLabels(getString(R.string.print_calibration), getString(R.string.print_help_body), DailyActionFunction2(10, this@PrintDispatcher))
    }

    /**
     * The draft as a printable document. Layout kinds: 1 grid, 2 front and back sides, 3 custom
     * size copies, 4 long image cut into pages.
     */
    fun buildSnapshot(calibration: Boolean = false): PrintDocument {
        val d = draft
        // The fit as LayoutSnapshot hands it to PdfLayoutUtils.computeFit: 1 contain, 2 fill.
        val fit = if (d.fill) 2 else 1
        val snapshot = when {
            calibration -> LayoutSnapshot(5, d.pageLayout, d.images, 1, 1, d.gap, d.margin, 0.0, 0, null)
            longPrint -> LayoutSnapshot(4, d.pageLayout, d.images, 1, 1, d.gap, d.margin, 0.0, fit, d.cuts?.map { it.row })
            layoutMode == 1 -> LayoutSnapshot(1, d.pageLayout, d.images, d.slots, 1, d.gap, d.margin, d.gap, fit, null)
            layoutMode == 0 -> LayoutSnapshot(2, d.pageLayout, d.images, 1, 1, d.pageWidth, d.pageHeight, d.gap, fit, null)
            else -> LayoutSnapshot(3, d.pageLayout, d.images, 1, d.copies, d.pageWidth, d.pageHeight, d.gap, fit, null)
        }
        return PrintDocument(snapshot)
    }

    /** The copied source files of a document's images, held until the session is closed. */
    fun renderSnapshot(document: PrintDocument): PrintSession = sources.createSession(document.snapshot.images)

    /** The long image around a break, shown while the break is dragged. */
    val magnifierLive = MutableLiveData<Bitmap?>()

    fun isMagnifierSupported(session: String?): Boolean =
        isSessionMatch(session) && longPrint && previewLive.value?.longImage != null

    /** Cuts a band of the long image preview centred on source row [row]. */
    fun updateMagnifier(row: Int) {
        val image = previewLive.value?.longImage ?: return
        val source = draft.images.firstOrNull() ?: return
        val y = (row.toLong() * image.height / source.rotatedHeight.coerceAtLeast(1)).toInt()
        val band = (image.width / 4).coerceIn(1, image.height)
        val top = (y - band / 2).coerceIn(0, image.height - band)
        magnifierLive.value = Bitmap.createBitmap(image, 0, top, image.width, band)
    }

    fun setMessage(message: String) = showError(message)
    fun toErrorMessage(error: Throwable): String = errorMessage(error)

    /** A document laid out again for the paper size and margins the print system asks for. */
    class PrintDocument(val snapshot: LayoutSnapshot) : ColorSource(ColorSource.PageLayout { width, height, left, top, right, bottom ->
        PageSlot(width, height, left, top, right, bottom, snapshot.paper.gutter, snapshot.paper.roundUp)
    }) {
        val paper: PageSlot get() = snapshot.paper

        override fun render(page: Any?, enabled: Boolean): Any = snapshot.arrange(page as PageSlot, enabled)
    }

    companion object {
        /**
     * Lays out the draft (or the calibration sheet) and renders every page into a PDF in the
     * output folder, reporting pages done; [success] gets the file and [failure] the error.
     */
        @JvmStatic
        fun dispatch(d: PrintDispatcher, job: pdf.ErrorLog, success: ValueHandler, progress: ActionHandler, helper: PrintRequest, failure: ActionHandler) {
            try {
                helper.ensureValid()
                val document = d.buildSnapshot(d.exportCalibration)
                val layout = document.snapshot.arrange(document.paper, true)
                val file = d.renderSnapshot(document).use { files ->
                    exportPdf(layout, layout.pages.indices.toList(), files, d.createCalibrationPrompt(), d.getOutputDir(), job as PrintListItem,
                        BiBooleanFunction { done, total -> d.progress(done, total); progress(done) })
                }
                success(file)
            } catch (e: Exception) {
                failure(e)
            }
        }

        /** The page footer, e.g. page 2 of 5. */
        @JvmStatic
        fun onValuesChanged(dispatcher: PrintDispatcher, page: Int, count: Int): String =
            dispatcher.getApplication<Application>().getString(R.string.print_page_count, page, count)
    }

    fun errorMessage(error: Throwable): String = error.localizedMessage ?: error.javaClass.simpleName

    fun showError(message: String) {
        statusMessage = message
        statusLive.value = message
    }

    fun reportError(error: Throwable) = showError(errorMessage(error))
    fun onError(error: Throwable) = reportError(error)

    override fun onCleared() {
        worker.shutdownNow()
        releaseCropSession()
        sources.close()
    }
}
