package com.Belnofen.WoodenLetter.program.efficiency.print

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import app.payment.AppUtils
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintError.CLOSED_SESSION
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintError.INPUT_BUDGET
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintError.READ_SOURCE
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintError.UNSUPPORTED_IMAGE
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintError.WRITE_OUTPUT
import media.ExifReader
import pdflayout.ErrorLog
import app.pdf.layout.SourceImage
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.LinkedHashMap
import java.util.UUID

/**
 * URI-backed source cache for the print editor.
 *
 * Selected images are copied to app-private storage and handed to jobs through
 * [PrintSession] snapshots.
 */
class PrintSourceCache(application: Application) : Closeable {

    private val context = application.applicationContext
    /**
     * The UUID directory name matches uuidPattern, so sweeps by other caches recognise it. They
     * skip it while it is listed in activeDirNames.
     */
    private val rootDir = File(
        context.cacheDir,
        "print_sources/${UUID.randomUUID()}"
    )
    /**
     * Single owner of copied selections. [refCount] starts at one for the
     * cache itself and increments once per session; the owned files are
     * removed only after the last reference is released.
     */
    private val sources = LinkedHashMap<String, Source>()
    /**
     * Starts at one for the cache's own reference, which close drops. Each session adds one.
     */
    private var refCount = 1
    private var totalBytes = 0L
    private var closed = false

    init {
        synchronized(activeDirNames) { activeDirNames.add(rootDir.name) }
    }

    @Synchronized
    fun removeSources(ids: List<String>) {
        // Unknown ids are ignored.
        ids.forEach { id ->
            sources.remove(id)?.let { source ->
                // Release the cache's byte accounting. The file waits for release while a session may hold it.
                totalBytes -= source.file.length()
                if (!closed && refCount == 1) source.file.deleteIfInside()
            }
        }
    }

    /**
     * Copy one URI to private storage and return its image metadata.
     */
    @Synchronized
    fun addSource(uri: Uri, guard: ErrorLog): SourceImage {
        if (closed) throw PrintException(CLOSED_SESSION)
        // The count limit is checked before copying anything.
        if (sources.size >= MAX_SOURCES) throw PrintException(INPUT_BUDGET)
        guard.checkCancelled()
        // Also creates rootDir if it is missing, and throws once the cache is closed.
        cleanStaleDirs()
        val name = UUID.randomUUID().toString()
        val file = File(rootDir, "$name.source")
        var copiedBytes = 0L
        try {
            /*
             * Copy through the ContentResolver, then decode from the copied
             * file to reject undecodable selections and read the orientation
             * before the source can become selectable.
             */
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        guard.checkCancelled()
                        val count = input.read(buffer)
                        if (count < 0) break
                        copiedBytes += count
                        // Checked before the chunk is written. Limits are 64 MiB per file and 192
                        // MiB across the cache. totalBytes grows only after a successful add, and
                        // the catch deletes the partial copy.
                        if (copiedBytes > MAX_SOURCE_BYTES ||
                            totalBytes + copiedBytes > MAX_TOTAL_BYTES
                        ) {
                            throw PrintException(INPUT_BUDGET)
                        }
                        output.write(buffer, 0, count)
                    }
                }
            } ?: throw PrintException(READ_SOURCE)
            guard.checkCancelled()
            val bounds = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(file.absolutePath, bounds)
            // A failed bounds decode leaves non-positive sizes.
            if (bounds.outWidth < 1 || bounds.outHeight < 1) {
                throw PrintException(UNSUPPORTED_IMAGE)
            }
            // The decoder is built only to test the copy and is recycled at once. Any exception it
            // throws reaches the catch, which deletes the copy.
            AppUtils.createRegionDecoder(file).recycle()
            // Orientation values outside 1..8 fall back to 1.
            val orientation = try {
                ExifReader(file.absolutePath).getAttributeInt(
                    1,
                    "Orientation"
                ).takeIf { it in 1..8 }
            } catch (_: IOException) {
                null
            } ?: 1
            val source = SourceImage(
                name,
                bounds.outWidth,
                bounds.outHeight,
                orientation,
                null,
                0
            )
            // This is the last cancellation point before registration, so a cancelled add leaves
            // no entry and no file.
            guard.checkCancelled()
            sources[name] = Source(file, source)
            totalBytes += copiedBytes
            return source
        } catch (t: Throwable) {
            file.deleteIfInside()
            throw t
        }
    }

    @Throws(IOException::class)
    private fun cleanStaleDirs() {
        if (closed) throw PrintException(CLOSED_SESSION)
        /*
         * Hold the static set through directory creation. Tracking this
         * workspace before mkdirs prevents another session from treating its
         * newly-created empty sibling as a stale orphan.
         */
        synchronized(activeDirNames) {
            // Only UUID-named directories not owned by a live cache are swept. Within them, only
            // source or crop files sitting directly inside are deleted. A directory holding
            // anything else survives, because delete fails on a non-empty directory.
            rootDir.parentFile?.listFiles()?.forEach { dir ->
                if (dir.isDirectory &&
                    uuidPattern.matches(dir.name) &&
                    dir.name !in activeDirNames) {
                    dir.listFiles()
                        ?.filter { child ->
                            child.isFile &&
                                sourceFilePattern.matches(child.name) &&
                                child.canonicalFile.parentFile ==
                                    dir.canonicalFile
                        }
                        ?.forEach { child -> child.delete() }
                    dir.delete()
                }
            }
            if (!rootDir.isDirectory && !rootDir.mkdirs()) {
                throw PrintException(WRITE_OUTPUT)
            }
        }
    }

    /**
     * Capture a job-stable snapshot of the requested source metadata and files.
     */
    @Synchronized
    fun createSession(images: List<SourceImage>): PrintSession {
        if (closed) throw PrintException(CLOSED_SESSION)
        val sourceFiles = LinkedHashMap<String, File>(
            maxOf(images.size, 16)
        )
        for (image in images) {
            /*
             * Bind the model's metadata to the copied file at the input
             * boundary. Generation and export never trust caller-supplied
             * dimensions or orientation after this snapshot.
             */
            val source = sources[image.name] ?: throw PrintException(READ_SOURCE)
            // Caller metadata must match the copied file exactly. Otherwise later steps could use
            // dimensions or orientation that differ from the real file.
            if (source.image.width != image.width ||
                source.image.height != image.height ||
                source.image.orientation != image.orientation
            ) {
                // Metadata that disagrees with the copied file is rejected.
                throw PrintException(READ_SOURCE)
            }
            sourceFiles[image.name] = source.file
        }
        // The session holds a reference until closed. Files stay on disk while any job uses them.
        refCount++
        return PrintSession(sourceFiles, ::release)
    }

    /** Gives back one reference, as a closed session does. */
    fun releaseRef() = release()

    @Synchronized
    fun release() {
        // Crop files are not in sources. The pattern pass removes them before the directory is
        // deleted.
        if (--refCount == 0) {
            sources.values.forEach { it.file.deleteIfInside() }
            sources.clear()
            rootDir.listFiles()
                ?.filter { it.name.matches(sourceFilePattern) }
                ?.forEach { it.deleteIfInside() }
            rootDir.delete()
            synchronized(activeDirNames) {
                activeDirNames.remove(rootDir.name)
            }
        }
    }

    /** A fresh destination file inside this cache's directory. */
    @Synchronized
    @Throws(IOException::class)
    fun newCropFile(): File {
        cleanStaleDirs()
        // Crop files are not counted in totalBytes. They are removed on release or by a later
        // stale sweep.
        return File(rootDir, "${UUID.randomUUID()}.crop.png")
    }

    @Synchronized
    override fun close() {
        // Close is idempotent. Afterwards adds and new sessions fail, while open sessions keep the
        // files until they release.
        if (closed) return
        closed = true
        release()
    }

    private companion object {
        private const val MAX_SOURCES = 200
        private const val MAX_SOURCE_BYTES = 64L * 1024 * 1024
        private const val MAX_TOTAL_BYTES = 192L * 1024 * 1024

        private val uuidPattern = Regex(
            "[a-f0-9]{8}-[a-f0-9]{4}-[a-f0-9]{4}-" +
                "[a-f0-9]{4}-[a-f0-9]{12}"
        )
        private val sourceFilePattern = Regex(
            """${uuidPattern.pattern}\.(source|crop\.png)"""
        )
        /**
         * Names of the workspace directories owned by live caches;
         * [cleanStaleDirs] leaves them alone.
         */
        private val activeDirNames = mutableSetOf<String>()
    }

    private fun File.deleteIfInside() {
        // Compares canonical paths, so a file whose resolved location lies outside rootDir is
        // never deleted.
        if (canonicalFile.parentFile == rootDir.canonicalFile) delete()
    }
}
