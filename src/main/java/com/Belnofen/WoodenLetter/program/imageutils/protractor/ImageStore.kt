/*
 * Keeps protractor images in app-private storage and turns them into previews, crops and annotated
 * exports. An import streams a picked image into a file named by a random UUID under
 * files/protractor/sources, checks its bounds and EXIF orientation, and decodes a downsampled
 * upright preview. Later calls find that file again through the source key; the sample key has no
 * file and renders its picture on demand instead. Exports are PNGs drawn in cache that can then be
 * copied to a document Uri or published to the shared Pictures collection. Import, load, export,
 * camera-file and save operations run inside guard, and points and sizes given by callers are in
 * display (orientation-corrected) space.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.AtomicFile
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import app.util.CompatUtils
import app.camera.task.AttributeReader
import app.crashes.AppUtils
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

internal class ImageStore(context: Context) {
    private val appContext = context.applicationContext
    private val resolver = appContext.contentResolver

    /**
     * The advertised size from queryDisplayInfo is -1 when unknown, so the byte count during the
     * copy enforces the same limit. The image is written to a .part file in the destination
     * directory and renamed only after its bounds check and preview decode pass. A failed import
     * therefore leaves no .image file.
     */
    fun importImage(uri: Uri): ProtractorImage = guard(ProtractorError.IMAGE) {
        val (name, size) = queryDisplayInfo(uri)
        if (size > MAX_IMAGE_BYTES) throw limitError()

        val key = UUID.randomUUID().toString()
        val source = ProtractorSource(key, name)
        val destination = sourceFile(source)
        // Creating the temp file beside the destination keeps renameTo within one directory.
        val temporary = File.createTempFile("image-", ".part", destination.parentFile)
        var preview: Bitmap? = null
        try {
            resolver.openInputStream(uri)?.use { input ->
                temporary.outputStream().buffered(BUFFER_SIZE).use { output ->
                    val buffer = ByteArray(65536)
                    var copied = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        copied += read
                        // Stops the copy as soon as the running total passes 100 MiB (104,857,600
                        // bytes), so an oversized stream never fills the disk.
                        if (copied > MAX_IMAGE_BYTES) throw limitError()
                        output.write(buffer, 0, read)
                    }
                    if (copied == 0L) throw IOException("Empty image")
                }
            } ?: throw IOException("Image stream unavailable")

            // Validates dimensions before any pixel decoding, so an over-large image fails with
            // LIMIT and no bitmap is allocated.
            val info = readImageInfo(temporary)
            preview = decodeSampled(
                temporary,
                info,
                computeSampleSize(info, PREVIEW_PIXEL_LIMIT, PREVIEW_SIZE_LIMIT),
                mutable = false,
            )
            // Without the commit the finally block deletes the temp file. After a successful
            // rename that path no longer exists and the delete does nothing.
            if (!temporary.renameTo(destination)) throw IOException("Image could not be committed")
            ProtractorImage(source, preview, info.displayWidth, info.displayHeight)
        } catch (e: Throwable) {
            // The preview is recycled only on failure, for example a failed rename after it was
            // decoded; on success the caller owns it.
            preview?.recycle()
            throw e
        } finally {
            temporary.delete()
        }
    }

    fun loadImage(source: ProtractorSource): ProtractorImage = guard(ProtractorError.IMAGE) {
        // The sample is rendered again on every load because it has no stored file.
        if (source.key == SAMPLE_KEY) {
            val sample = ProtractorRenderer.render()
            return@guard ProtractorImage(source, sample, sample.width, sample.height)
        }

        val file = sourceFile(source)
        val info = readImageInfo(file)
        val preview = decodeSampled(
            file,
            info,
            computeSampleSize(info, PREVIEW_PIXEL_LIMIT, PREVIEW_SIZE_LIMIT),
            mutable = false,
        )
        ProtractorImage(source, preview, info.displayWidth, info.displayHeight)
    }

    /**
     * Decodes the source at the largest sample that fits memory, draws the marks over it, writes
     * it as a PNG into a fresh UUID cache directory, and returns it with a preview no larger than
     * 1440 pixels. checkAccess is called between steps so a caller can abort by throwing.
     */
    fun exportAnnotated(
        source: ProtractorSource,
        marks: List<ProtractorMark>,
        checkAccess: () -> Unit = {},
    ): ProtractorOutput = guard(ProtractorError.WRITE) {
        checkAccess()
        if (marks.isEmpty()) throw IllegalArgumentException("No marks to export")

        val sourceFile = if (source.key == SAMPLE_KEY) null else sourceFile(source)
        val sourceInfo = sourceFile?.let(::readImageInfo)
        val baseName = source.name.substringBeforeLast('.')
        // For example "IMG_01.jpeg" becomes "IMG_01_angles.png"; a name left blank after cleaning
        // becomes "measurement_angles.png".
        val name = sanitizeName(baseName, "measurement") + "_angles.png"
        val destination = newExportFile(name)
        var bitmap: Bitmap? = null
        var preview: Bitmap? = null
        var succeeded = false
        try {
            // Caps the decoded pixel count at heap size / 24, six times the 4 bytes per ARGB_8888
            // pixel. With a 256 MiB heap that is 268,435,456 / 24 ≈ 11.2M pixels, below the 12M
            // limit.
            val exportPixels = min(EXPORT_PIXEL_LIMIT, Runtime.getRuntime().maxMemory() / 24L)
            // mutable = true is required because drawMarks paints straight onto this bitmap.
            val decoded = if (sourceFile != null && sourceInfo != null) {
                decodeSampled(
                    sourceFile,
                    sourceInfo,
                    computeSampleSize(sourceInfo, exportPixels, BUFFER_SIZE),
                    mutable = true,
                )
            } else {
                ProtractorRenderer.render()
            }
            bitmap = decoded

            checkAccess()
            // Falling back to the bitmap's own size for the sample makes the mark scale 1.
            drawMarks(
                decoded,
                sourceInfo?.displayWidth ?: decoded.width,
                sourceInfo?.displayHeight ?: decoded.height,
                marks,
            )

            destination.outputStream().buffered(BUFFER_SIZE).use { output ->
                if (!decoded.compress(Bitmap.CompressFormat.PNG, 100, output)) {
                    throw IOException("PNG encoding failed")
                }
            }

            val scaled = downscaleToMax(decoded)
            preview = scaled
            checkAccess()
            succeeded = true
            // The reported size is that of the full PNG written, not of the preview.
            ProtractorOutput(destination, name, decoded.width, decoded.height, scaled)
        } finally {
            // The full-size bitmap is only kept when it doubles as the preview of a finished export.
            if (bitmap != null && (bitmap !== preview || !succeeded)) {
                bitmap.recycle()
            }
            if (!succeeded) {
                if (bitmap !== preview) preview?.recycle()
                destination.delete()
                // delete only removes the directory if it is empty, which it is once the PNG is
                // gone because each export gets its own UUID directory.
                destination.parentFile?.delete()
            }
        }
    }

    fun createCameraFile(): File = guard(ProtractorError.WRITE) {
        // Camera captures go to cache/protractor/camera with a unique name per call.
        File.createTempFile("photo-", ".jpg", getOrCreateDir(appContext.cacheDir, "protractor/camera"))
    }

    /**
     * FileProvider throws IllegalArgumentException if the file lies outside the paths the provider
     * exposes.
     */
    fun getFileUri(file: File): Uri = FileProvider.getUriForFile(appContext, "${appContext.packageName}.fileprovider", file)

    fun saveToAlbum(output: ProtractorOutput, checkAccess: () -> Unit = {}): Uri = guard(ProtractorError.WRITE) {
        checkAccess()
        // check throws IllegalStateException, which guard does not map, so callers below API 29
        // get it unwrapped.
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)

        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, output.name)
            put(MediaStore.MediaColumns.MIME_TYPE, PNG_MIME_TYPE)
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/woodbox")
            // IS_PENDING = 1 keeps the entry hidden from other apps until the bytes are copied and
            // the flag is cleared.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val uri = resolver.insert(collection, values) ?: throw IOException("Album entry unavailable")
        try {
            copyToUri(output, uri, checkAccess)
            checkAccess()
            values.clear()
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            // Publishing must touch exactly one row; anything else counts as failure and the entry
            // is removed.
            if (resolver.update(uri, values, null, null) != 1) throw IOException("Album entry did not publish")
            checkAccess()
            uri
        } catch (e: Throwable) {
            // Deletion errors are suppressed so the original failure is the one rethrown.
            runCatching { resolver.delete(uri, null, null) }
            throw e
        }
    }

    fun saveToUri(output: ProtractorOutput, destination: Uri, checkAccess: () -> Unit = {}) {
        guard(ProtractorError.WRITE) {
            try {
                copyToUri(output, destination, checkAccess)
            } catch (e: Throwable) {
                // A partly written destination is removed before the error propagates.
                deleteUri(destination)
                throw e
            }
        }
    }

    fun deleteUri(destination: Uri) {
        // Document Uris are deleted through the documents provider first. If that throws or
        // returns false, a plain content delete is tried; all errors are ignored.
        val deleted = runCatching { DocumentsContract.deleteDocument(resolver, destination) }.getOrDefault(false)
        if (!deleted) runCatching { resolver.delete(destination, null, null) }
    }

    /**
     * Returns a crop of up to 448×448 display pixels around the point, clipped at the image edges,
     * or null for the sample, non-finite points or any decode failure. For a point (100, 50) the
     * region is (0, 0)–(324, 274).
     */
    fun loadCropPreview(source: ProtractorSource, point: ProtractorPoint): ProtractorDetail? {
        if (source.key == SAMPLE_KEY || !point.x.isFinite() || !point.y.isFinite()) {
            return null
        }

        try {
            val file = sourceFile(source)
            val info = readImageInfo(file)
            val x = point.x.roundToInt().coerceIn(0, info.displayWidth)
            val y = point.y.roundToInt().coerceIn(0, info.displayHeight)
            val left = (x - CROP_RADIUS).coerceAtLeast(0)
            val top = (y - CROP_RADIUS).coerceAtLeast(0)
            val right = (x + CROP_RADIUS).coerceAtMost(info.displayWidth)
            val bottom = (y + CROP_RADIUS).coerceAtMost(info.displayHeight)
            val displayRegion = Rect(left, top, right, bottom)
            val transform = orientationMatrix(info.orientation)
            // For rotated or flipped images the display rectangle is mapped back to raw pixel
            // coordinates, because the region decoder reads the raw file.
            val sourceRegion = transform?.let { transformRect(displayRegion, info, it) } ?: displayRegion
            val rawPreview = decodeRegion(file, sourceRegion)
            if (rawPreview != null) {
                val region = applyMatrix(rawPreview, transform)
                // Rounding in transformRect can change the size by a pixel. Such a crop is
                // discarded rather than returned with edges that do not match displayRegion.
                if (region.width == displayRegion.width() && region.height == displayRegion.height()) {
                    return ProtractorDetail(region, displayRegion.left, displayRegion.top, displayRegion.right, displayRegion.bottom)
                }
                region.recycle()
            }
        } catch (e: IOException) {
        } catch (e: SecurityException) {
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalStateException) {
        } catch (e: OutOfMemoryError) {
        }
        return null
    }

    @Throws(IOException::class)
    fun exportThumbnail(image: ProtractorImage, marks: List<ProtractorMark>, destination: File) {
        val preview = image.preview
        // Fits the longest edge to 520 without upscaling. A 3000×2000 preview gives scale 0.1733
        // and a 520×347 thumbnail.
        val scale = min(1f, THUMB_SIZE / max(preview.width, preview.height).toFloat())
        val width = (preview.width * scale).roundToInt().coerceAtLeast(1)
        val height = (preview.height * scale).roundToInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        try {
            Canvas(bitmap).drawBitmap(
                preview,
                null,
                Rect(0, 0, width, height),
                Paint(Paint.FILTER_BITMAP_FLAG),
            )
            // Marks are in full display coordinates, so the display size is passed and drawMarks
            // scales them down.
            drawMarks(bitmap, image.width, image.height, marks)
            // AtomicFile writes to a side file and replaces the destination only on finishWrite;
            // failWrite discards the side file.
            val file = AtomicFile(destination)
            val stream = file.startWrite()
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    throw IOException("History thumbnail encoding failed")
                }
                file.finishWrite(stream)
            } catch (error: Throwable) {
                file.failWrite(stream)
                throw error
            }
            if (!destination.isFile || destination.length() == 0L) {
                throw IOException("History thumbnail was not committed")
            }
        } finally {
            bitmap.recycle()
        }
    }

    fun deleteSource(source: ProtractorSource) {
        // runCatching also swallows the require failure raised for a key that is not a UUID.
        if (source.key != SAMPLE_KEY) runCatching { sourceFile(source).delete() }
    }

    @Throws(IOException::class)
    private fun newExportFile(name: String): File {
        val directory = getOrCreateDir(appContext.cacheDir, "protractor/exports/" + UUID.randomUUID())
        return File(directory, name)
    }

    /**
     * Uniformly scales source-space coordinates to fit the bitmap and centres any leftover margin.
     * A 6000×4000 source on a 1500×1000 bitmap gives scale 0.25 and no offset. The last argument
     * scales mark sizing with the smaller source edge, e.g. 4000 / 340 ≈ 11.8.
     */
    private fun drawMarks(bitmap: Bitmap, sourceWidth: Int, sourceHeight: Int, marks: List<ProtractorMark>) {
        val canvas = Canvas(bitmap)
        val scale = min(bitmap.width / sourceWidth.toFloat(), bitmap.height / sourceHeight.toFloat())
        canvas.translate(
            (bitmap.width - sourceWidth * scale) / 2f,
            (bitmap.height - sourceHeight * scale) / 2f,
        )
        canvas.scale(scale, scale)
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CompatUtils.getAppLocale(appContext)
        } else {
            AppUtils.getLocaleList(appContext.resources.configuration).locales[0] ?: Locale.getDefault()
        }
        MarksDrawer(locale).draw(
            canvas,
            marks,
            sourceWidth,
            sourceHeight,
            min(sourceWidth, sourceHeight) / 340f,
        )
    }

    @Throws(IOException::class)
    private fun decodeSampled(file: File, info: ImageInfo, sampleSize: Int, mutable: Boolean): Bitmap {
        val decoded = BitmapFactory.decodeFile(
            file.path,
            BitmapFactory.Options().apply {
                inSampleSize = sampleSize
                inPreferredConfig = Bitmap.Config.ARGB_8888
                inMutable = mutable
            },
        ) ?: throw IOException("Image decode failed")
        // Returns an upright bitmap; applyMatrix takes ownership of decoded.
        return applyMatrix(decoded, orientationMatrix(info.orientation))
    }

    @Throws(IOException::class)
    private fun decodeRegion(file: File, sourceRegion: Rect): Bitmap? {
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            val decoder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                BitmapRegionDecoder.newInstance(descriptor)
            } else {
                @Suppress("DEPRECATION")
                BitmapRegionDecoder.newInstance(descriptor.fileDescriptor, false)
            }
            try {
                // A region outside the raw bounds gives null instead of letting the decoder fail.
                if (!Rect(0, 0, decoder.width, decoder.height).contains(sourceRegion)) return null
                return decoder.decodeRegion(
                    sourceRegion,
                    BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.ARGB_8888 },
                )
            } finally {
                // The decoder is released on every path, including the early null return.
                decoder.recycle()
            }
        }
    }

    private fun applyMatrix(source: Bitmap, matrix: Matrix?): Bitmap {
        if (matrix == null) return source
        return try {
            val transformed = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, false)
            // createBitmap may hand back the source itself, which must not be recycled then.
            if (transformed !== source) source.recycle()
            transformed
        } catch (e: Throwable) {
            // The source is recycled even on failure, so callers never free it after this call.
            source.recycle()
            throw e
        }
    }

    /**
     * Rotating the raw bounds can move them into negative coordinates; the extra translation
     * shifts them back to the origin so the matrix maps raw to display space exactly. Its inverse
     * takes the display region back to raw pixels. With ROTATE_90 and a 4000×3000 raw image, the
     * bounds map to (-3000, 0, 0, 4000) and are shifted by 3000.
     */
    private fun transformRect(displayRegion: Rect, info: ImageInfo, matrix: Matrix): Rect {
        val bounds = RectF(0f, 0f, info.width.toFloat(), info.height.toFloat())
        matrix.mapRect(bounds)
        val normalizer = Matrix(matrix).apply { postTranslate(-bounds.left, -bounds.top) }
        val inverse = Matrix()
        check(normalizer.invert(inverse))
        val source = RectF(displayRegion)
        inverse.mapRect(source)
        return Rect(
            source.left.roundToInt().coerceIn(0, info.width),
            source.top.roundToInt().coerceIn(0, info.height),
            source.right.roundToInt().coerceIn(0, info.width),
            source.bottom.roundToInt().coerceIn(0, info.height),
        )
    }

    private fun orientationMatrix(orientation: Int): Matrix? = when (orientation) {
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> Matrix().apply { setScale(-1f, 1f) }
        ExifInterface.ORIENTATION_ROTATE_180 -> Matrix().apply { setRotate(180f) }
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> Matrix().apply { setScale(1f, -1f) }
        ExifInterface.ORIENTATION_ROTATE_90 -> Matrix().apply { setRotate(90f) }
        // This matrix swaps x and y, a mirror across the main diagonal.
        ExifInterface.ORIENTATION_TRANSPOSE -> Matrix().apply { setValues(floatArrayOf(0f, 1f, 0f, 1f, 0f, 0f, 0f, 0f, 1f)) }
        ExifInterface.ORIENTATION_ROTATE_270 -> Matrix().apply { setRotate(270f) }
        // Maps (x, y) to (-y, -x), the mirror across the anti-diagonal; the normalizing
        // translation in transformRect re-bases it.
        ExifInterface.ORIENTATION_TRANSVERSE -> Matrix().apply { setValues(floatArrayOf(0f, -1f, 0f, -1f, 0f, 0f, 0f, 0f, 1f)) }
        else -> null
    }

    /**
     * Doubles the sample size until the rounded-up sampled edges and pixel count fit. For
     * 6000×4000 with a 3M-pixel and 3072 limit, 1 gives 24M and 2 gives 6M pixels, so 4 is chosen
     * (1500×1000).
     */
    private fun computeSampleSize(info: ImageInfo, maxPixels: Long, sizeLimit: Int): Int {
        var sampleSize = 1
        while (true) {
            val width = (info.width + sampleSize - 1) / sampleSize
            val height = (info.height + sampleSize - 1) / sampleSize
            val sampledPixels = width.toLong() * height.toLong()
            if (width <= sizeLimit && height <= sizeLimit && sampledPixels <= maxPixels) return sampleSize
            sampleSize *= 2
        }
    }

    @Throws(IOException::class)
    private fun readImageInfo(file: File): ImageInfo {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Reads only the header; outWidth and outHeight stay -1 or 0 when the format is not
        // decodable.
        BitmapFactory.decodeFile(file.path, bounds)
        val width = bounds.outWidth
        val height = bounds.outHeight
        if (width <= 0 || height <= 0) throw IOException("Unsupported or invalid image")
        if (
            width > MAX_IMAGE_DIMENSION ||
            height > MAX_IMAGE_DIMENSION ||
            width.toLong() * height.toLong() > MAX_IMAGE_PIXELS
        ) {
            throw limitError()
        }
        val orientation = try {
            ExifInterface(file.path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL,
            )
        } catch (e: IOException) {
            // Unreadable EXIF is treated as an upright image rather than an error.
            ExifInterface.ORIENTATION_NORMAL
        }
        return ImageInfo(width, height, orientation)
    }

    private fun downscaleToMax(source: Bitmap): Bitmap {
        // Returns the bitmap unchanged when its longest edge is already at most 1440, which
        // exportAnnotated relies on to detect a shared preview.
        val scale = MAX_IMAGE_SIZE / max(source.width, source.height).toFloat()
        if (scale >= 1f) return source
        val width = (source.width * scale).roundToInt().coerceAtLeast(1)
        val height = (source.height * scale).roundToInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(source, width, height, true)
    }

    @Throws(IOException::class)
    private fun copyToUri(output: ProtractorOutput, destination: Uri, checkAccess: () -> Unit) {
        checkAccess()
        output.file.inputStream().use { input ->
            (resolver.openOutputStream(destination, "wt") ?: throw IOException("Destination unavailable")).use { stream ->
                val buffer = ByteArray(65536)
                while (true) {
                    checkAccess()
                    val read = input.read(buffer)
                    if (read < 0) break
                    stream.write(buffer, 0, read)
                }
                checkAccess()
            }
        }
    }

    // Maps I/O and security failures to the given error kind and memory exhaustion to LIMIT.
    private inline fun <T> guard(binding: ProtractorError, operation: () -> T): T {
        try {
            return operation()
        } catch (error: ProtractorException) {
            throw error
        } catch (error: IOException) {
            throw ProtractorException(binding, error)
        } catch (error: SecurityException) {
            throw ProtractorException(binding, error)
        } catch (error: OutOfMemoryError) {
            throw ProtractorException(ProtractorError.LIMIT, error)
        }
    }

    @Throws(IOException::class)
    private fun sourceFile(image: ProtractorSource): File {
        // Only a lowercase UUID key is accepted, so keys containing path parts like "../" cannot
        // leave the sources directory.
        require(UUID_PATTERN.matches(image.key)) { "Invalid image source key" }
        val root = getOrCreateDir(appContext.filesDir, "protractor/sources")
        return File(root, "${image.key}.image")
    }

    @Throws(IOException::class)
    private fun getOrCreateDir(parent: File, path: String): File {
        val result = File(parent, path)
        // The second isDirectory covers another thread creating the directory between the first
        // check and mkdirs.
        if (!result.isDirectory && !result.mkdirs() && !result.isDirectory) {
            throw IOException("Cannot create directory")
        }
        return result
    }

    private fun queryDisplayInfo(uri: Uri): Pair<String, Long> {
        var name: String? = null
        var size = -1L
        // Only content Uris are queried; query errors are swallowed and leave the defaults.
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            runCatching {
                resolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                        val sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
                        if (nameIndex >= 0) name = cursor.getString(nameIndex)
                        if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex)
                    }
                }
            }
        }
        return sanitizeName(
            name ?: uri.lastPathSegment.orEmpty(),
            "image",
        ) to size
    }

    private fun sanitizeName(name: String, fallback: String): String {
        val clean = UNSAFE_PATH_CHARS.replace(name, "_")
        // Reserved characters become underscores, surrounding spaces and dots are stripped, and at
        // most 72 characters are kept. "../a.png" becomes ".._a.png" and then "_a.png".
        val trimmed = clean.trim().trim('.').take(72)
        return trimmed.ifBlank { fallback }
    }

    private fun limitError() = ProtractorException(ProtractorError.LIMIT, null)

    // EXIF orientations 5 to 8 swap the image axes.
    private data class ImageInfo(val width: Int, val height: Int, val orientation: Int) {
        // A 4000×3000 raw image with orientation 6 (rotate 90) displays as 3000×4000.
        val displayWidth: Int get() = if (orientation in 5..8) height else width
        val displayHeight: Int get() = if (orientation in 5..8) width else height
    }

    companion object {
        // Key of the built-in sample image, which has no stored file.
        const val SAMPLE_KEY = "sample"

        /**
         * Matches the lowercase form produced by UUID.toString; matches() requires the whole key
         * to fit.
         */
        val UUID_PATTERN =
            Regex("[0-9a-f]{8}-(?:[0-9a-f]{4}-){3}[0-9a-f]{12}")
        /**
         * Control characters, slashes, backslashes and the characters reserved in common file
         * systems.
         */
        val UNSAFE_PATH_CHARS = Regex("[\\p{Cntrl}\\\\/:*?\"<>|]")
        private const val PNG_MIME_TYPE = "image/png"
        private const val BUFFER_SIZE = 8192
        private const val MAX_IMAGE_BYTES = 100L * 1024 * 1024
        private const val MAX_IMAGE_DIMENSION = 40_000
        private const val MAX_IMAGE_PIXELS = 120_000_000L
        private const val PREVIEW_PIXEL_LIMIT = 3_000_000L
        private const val EXPORT_PIXEL_LIMIT = 12_000_000L
        private const val PREVIEW_SIZE_LIMIT = 3072
        private const val MAX_IMAGE_SIZE = 1440
        private const val THUMB_SIZE = 520
        /**
         * Half the crop edge, so full crops are 448 pixels square.
         */
        private const val CROP_RADIUS = 224
    }
}
