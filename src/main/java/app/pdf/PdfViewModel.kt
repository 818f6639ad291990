package app.pdf

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID

/** Which way the PDF tool converts: a PDF's pages to images, or images into a PDF. */
enum class PdfMode { TO_IMAGES, FROM_IMAGES }

/**
 * State and work of the PDF tool. Sources are imported into the app's cache (a copy of each file,
 * its page count and a thumbnail); a run renders the chosen pages of each PDF to JPG or PNG at
 * 72, 150 or 300 dpi, or draws the images, in the grid's order, on pages of the chosen paper,
 * orientation and margin, into one PDF or one PDF each. Results go to the chosen folder: a
 * document tree, or a plain directory when the folder is a file path or file: uri.
 */
open class PdfViewModel(app: Application, val mode: PdfMode) : AndroidViewModel(app) {

    val liveState = MutableLiveData(PdfState(busy = false))

    /** The current state; written on the main thread only. */
    var state: PdfState = PdfState(busy = false)
        private set

    private var runJob: Job? = null

    fun currentState(): PdfState = state

    /** Replaces the state through [reducer]; from another thread the change is posted. */
    fun update(reducer: (PdfState) -> PdfState) {
        synchronized(this) {
            state = reducer(state)
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) liveState.value = state
            else liveState.postValue(state)
        }
    }

    /** Applies an options edit such as [app.tools.StyleApplier] or a name change. */
    fun updateOptions(edit: (Any?) -> Any?) = update { it.copy(options = edit(it.options) as PdfOptions) }

    /** The folder chosen for the results. */
    fun addUri(tree: String) = update { applyUri(this, tree, it) }

    fun addUris(uris: List<Uri>) {
        if (uris.isEmpty()) return
        update { it.copy(busy = true, importing = true) }
        viewModelScope.launch {
            val imported = withContext(Dispatchers.IO) { uris.map { importSource(it) } }
            update { applyPages(this@PdfViewModel, imported).let { s -> s.copy(busy = false, importing = false) } }
        }
    }

    fun removeSource(id: String) = update { s -> s.copy(sources = s.sources.filter { it.id != id }) }

    /** Imports a failed source again from its uri. */
    fun retrySource(id: String) {
        val source = state.sources.find { it.id == id } ?: return
        viewModelScope.launch {
            val again = withContext(Dispatchers.IO) { importSource(Uri.parse(source.uri)) }.copy(id = source.id)
            update { showSource(this@PdfViewModel, again).let { s -> s.copy(busy = false) } }
        }
    }

    /** Puts the images in the order of [paths], the grid's order after a drag. */
    fun setImages(paths: List<String>) = update { s ->
        s.copy(sources = paths.mapNotNull { p -> s.sources.find { it.path == p } } + s.sources.filter { it.path !in paths })
    }

    fun updatePages(id: String, pages: List<Int>) = setSelection(id, pages)

    fun setSelection(id: String, pages: List<Int>) {
        val source = state.sources.find { it.id == id } ?: return
        update { applySelection(this, pages, source, it) }
    }

    /** Stops the run in progress; the worker ends after the page it is on. */
    fun beginRun() = cancel()

    /** Stops any run before the screen closes. */
    fun retry() = cancel()

    private fun cancel() {
        if (!state.busy) {
            update { it.copy() }
            return
        }
        update { it.copy(cancelled = true) }
        runJob?.cancel()
    }

    /** Starts a run; with [retryFailed] only what failed or was skipped last time runs again. */
    fun retryImport(retryFailed: Any?) {
        if (state.busy) return
        val retry = retryFailed == true
        val previous = state
        val sources = previous.sources.filter { it.error.isEmpty() }.let { ready ->
            val failed = ready.filter { s -> previous.problems.any { it.key == s.id } }
            if (retry && failed.isNotEmpty()) failed else ready
        }
        val total = if (mode == PdfMode.TO_IMAGES) sources.sumOf { it.selectionOrDefault().size }
        else if (previous.options.separate) sources.size else 1
        update { it.copy(busy = true, cancelled = false, progress = 0, total = total, outputs = emptyList(), problems = emptyList(), notice = "", run = System.currentTimeMillis()) }
        runJob = viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    if (mode == PdfMode.TO_IMAGES) renderImages(sources, previous.options) else writePdfs(sources, previous.options)
                }
            } finally {
                update { it.copy(busy = false, current = "") }
            }
        }
    }

    private fun renderImages(sources: List<PdfSource>, options: PdfOptions) {
        val outputs = ArrayList<String>()
        val folders = LinkedHashMap<String, String>()
        val problems = ArrayList<PdfProblem>()
        var done = 0
        for (source in sources) {
            try {
                ParcelFileDescriptor.open(File(source.path), ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                    PdfRenderer(descriptor).use { renderer ->
                        val base = source.name.substringBeforeLast('.')
                        val folder = if (options.folders) base else ""
                        for (page in source.selectionOrDefault()) {
                            if (state.cancelled) return@use
                            update { applyValue("${source.name} · $page", it) }
                            renderer.openPage(page - 1).use { pdfPage ->
                                val scale = options.dpi / 72f
                                val bitmap = Bitmap.createBitmap(
                                    (pdfPage.width * scale).toInt().coerceAtLeast(1),
                                    (pdfPage.height * scale).toInt().coerceAtLeast(1),
                                    Bitmap.Config.ARGB_8888
                                )
                                bitmap.eraseColor(Color.WHITE)
                                pdfPage.render(bitmap, null, Matrix().apply { setScale(scale, scale) }, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
                                val name = "${base}_$page." + if (options.png) "png" else "jpg"
                                val uri = write(options.tree, folder, name, if (options.png) "image/png" else "image/jpeg") {
                                    bitmap.compress(if (options.png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 92, it)
                                }
                                bitmap.recycle()
                                outputs.add(uri)
                                folders[source.id] = folder
                            }
                            done++
                            dispatchValues(this, arrayListOf(done, outputs.size))
                        }
                    }
                }
            } catch (e: Exception) {
                problems.add(PdfProblem(source.id, source.name, e.message ?: e.toString()))
            }
        }
        update { applyOutputs(this, outputs, folders, it) }
        update { applyNotice(this, "", problems, it) }
    }

    private fun writePdfs(sources: List<PdfSource>, options: PdfOptions) {
        val outputs = ArrayList<String>()
        val problems = ArrayList<PdfProblem>()
        val groups = if (options.separate) sources.map { listOf(it) } else listOf(sources)
        var done = 0
        for (group in groups) {
            if (state.cancelled || group.isEmpty()) break
            val name = (if (options.separate) group[0].name.substringBeforeLast('.') else options.name?.takeIf { it.isNotBlank() } ?: "document") + ".pdf"
            update { applyValue(name, it) }
            val document = PdfDocument()
            try {
                group.forEachIndexed { index, source ->
                    val bitmap = File(source.path).inputStream().use { BitmapFactory.decodeStream(it) } ?: throw IllegalStateException(source.name)
                    val (width, height) = pageSize(options, bitmap.width, bitmap.height)
                    val page = document.startPage(PdfDocument.PageInfo.Builder(width, height, index + 1).create())
                    drawFitted(page.canvas, bitmap, width, height, MARGINS[options.margin.coerceIn(0, 2)])
                    document.finishPage(page)
                    bitmap.recycle()
                }
                outputs.add(write(options.tree, "", name, "application/pdf") { document.writeTo(it) })
            } catch (e: Exception) {
                problems.add(PdfProblem(group[0].id, name, e.message ?: e.toString()))
            } finally {
                document.close()
            }
            done++
            dispatchValues(this, arrayListOf(done, outputs.size))
        }
        update { applyOutputs(this, outputs, LinkedHashMap<String, String>(), it) }
        update { applyNotice(this, "", problems, it) }
    }

    /** Page size in points: A4, Letter, or the image itself; orientation 0 follows the image. */
    private fun pageSize(options: PdfOptions, imageWidth: Int, imageHeight: Int): Pair<Int, Int> {
        val (short, long) = when (options.paper) {
            0 -> 595 to 842
            1 -> 612 to 792
            else -> return imageWidth to imageHeight
        }
        val landscape = when (options.orientation) {
            1 -> false
            2 -> true
            else -> imageWidth > imageHeight
        }
        return if (landscape) long to short else short to long
    }

    private fun drawFitted(canvas: Canvas, bitmap: Bitmap, width: Int, height: Int, margin: Float) {
        canvas.drawColor(Color.WHITE)
        val box = RectF(margin, margin, width - margin, height - margin)
        val scale = minOf(box.width() / bitmap.width, box.height() / bitmap.height)
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        val left = box.left + (box.width() - w) / 2
        val top = box.top + (box.height() - h) / 2
        canvas.drawBitmap(bitmap, null, RectF(left, top, left + w, top + h), null)
    }

    /** Writes one result into the chosen folder (and its sub-folder) and gives its uri. */
    private fun write(tree: String, folder: String, name: String, mime: String, body: (OutputStream) -> Unit): String {
        val context = getApplication<Application>()
        if (tree.startsWith("/") || tree.startsWith("file:")) {
            val dir = File(if (tree.startsWith("file:")) Uri.parse(tree).path!! else tree, safeName(folder))
            dir.mkdirs()
            val file = File(dir, safeName(name))
            FileOutputStream(file).use(body)
            return Uri.fromFile(file).toString()
        }
        var dir = DocumentFile.fromTreeUri(context, Uri.parse(tree)) ?: throw IllegalStateException(tree)
        if (folder.isNotEmpty()) dir = dir.findFile(folder) ?: dir.createDirectory(folder) ?: dir
        val file = dir.createFile(mime, name) ?: throw IllegalStateException(name)
        context.contentResolver.openOutputStream(file.uri)!!.use(body)
        return file.uri.toString()
    }

    /** A single path segment: separators become '_' and "." or ".." becomes "_". */
    private fun safeName(s: String): String =
        s.replace('/', '_').replace('\\', '_').let { if (it == "." || it == "..") "_" else it }

    /** Copies a picked file into the cache and reads its page count and thumbnail. */
    private fun importSource(uri: Uri): PdfSource {
        val context = getApplication<Application>()
        val id = UUID.randomUUID().toString()
        var name = uri.lastPathSegment ?: id
        runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0)?.let { name = it }
            }
        }
        return try {
            val dir = File(context.cacheDir, "pdf_tool").apply { mkdirs() }
            val copy = File(dir, "$id-${name.replace('/', '_')}")
            (context.contentResolver.openInputStream(uri) ?: throw IllegalStateException(name)).use { input ->
                FileOutputStream(copy).use { input.copyTo(it) }
            }
            if (mode == PdfMode.TO_IMAGES) {
                ParcelFileDescriptor.open(copy, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                    PdfRenderer(descriptor).use { renderer ->
                        val thumbnail = File(dir, "$id-thumb.png")
                        renderer.openPage(0).use { page ->
                            val bitmap = Bitmap.createBitmap(page.width.coerceAtMost(360).coerceAtLeast(1),
                                (page.height * page.width.coerceAtMost(360) / page.width.coerceAtLeast(1)).coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            FileOutputStream(thumbnail).use { bitmap.compress(Bitmap.CompressFormat.PNG, 90, it) }
                        }
                        PdfSource(id, uri.toString(), name, copy.path, copy.length(), copy.length().toString(16), renderer.pageCount, thumbnail = thumbnail.path)
                    }
                }
            } else {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                copy.inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
                if (bounds.outWidth <= 0) throw IllegalStateException(name)
                PdfSource(id, uri.toString(), name, copy.path, copy.length(), copy.length().toString(16), 1, thumbnail = copy.path)
            }
        } catch (e: Exception) {
            PdfSource(id, uri.toString(), name, "", 0L, "", 0, error = e.message ?: e.toString())
        }
    }

    override fun onCleared() {
        runJob?.cancel()
        super.onCleared()
    }

    companion object {
        /** Margins in points for none, small and normal. */
        private val MARGINS = floatArrayOf(0f, 18f, 36f)

        @JvmStatic
        fun onImportFailure(e: Exception, vm: PdfViewModel, state: PdfState): PdfState =
            state.copy(busy = false, importing = false, notice = e.message ?: e.toString())

        @JvmStatic
        fun applyUri(vm: PdfViewModel, tree: String, state: PdfState): PdfState =
            state.copy(options = state.options.copy(tree = tree))

        /** A state edit handed in as a function of the state. */
        @JvmStatic
        fun updateFromCallback(vm: PdfViewModel, callback: Any?, state: PdfState): PdfState =
            (callback as? (Any?) -> Any?)?.invoke(state) as? PdfState ?: state

        @JvmStatic
        fun applySelection(vm: PdfViewModel, pages: List<*>, source: PdfSource, state: PdfState): PdfState =
            state.copy(sources = state.sources.map { if (it.id == source.id) it.copy(selection = pages.map { p -> p as Int }) else it })

        @JvmStatic
        fun applyOutputs(vm: PdfViewModel, outputs: List<*>, folders: LinkedHashMap<*, *>, state: PdfState): PdfState =
            state.copy(outputs = outputs.map { it.toString() }, destinationFolders = folders.entries.associate { it.key.toString() to it.value.toString() })

        @JvmStatic
        fun applyNotice(vm: PdfViewModel, notice: String, problems: List<*>, state: PdfState): PdfState =
            state.copy(notice = notice, problems = problems.map { it as PdfProblem })

        /** Adds imported sources, keeping at most 100. */
        @JvmStatic
        fun applyPages(vm: PdfViewModel, sources: List<*>): PdfState =
            vm.state.copy(sources = (vm.state.sources + sources.map { it as PdfSource }).take(100))

        /** Puts a source in place of the one with its id, or adds it. */
        @JvmStatic
        fun showSource(vm: PdfViewModel, source: PdfSource): PdfState {
            val sources = vm.state.sources
            return vm.state.copy(sources = if (sources.any { it.id == source.id }) sources.map { if (it.id == source.id) source else it } else sources + source)
        }

        /** Progress of a run: pages or files done, then results written. */
        @JvmStatic
        fun dispatchValues(vm: PdfViewModel, values: ArrayList<*>) {
            vm.update { it.copy(progress = values[0] as Int) }
        }

        /** The item a run is working on. */
        @JvmStatic
        fun applyValue(current: String, state: PdfState): PdfState = state.copy(current = current)
    }
}
