/*
 * Saves content to shared storage through the ContentResolver. Image saves run in this order:
 * createImageUri inserts a MediaStore row, openImageStream opens it, the bytes are written, then
 * finalizeImage completes the row. On Q and later the row is inserted as pending under a relative
 * path, and finalizeImage clears the pending flag. Before Q a concrete file is chosen under the
 * public Pictures folder, with a "(n)" suffix if the name is taken, and passed back through a
 * DispatchListener's target so finalizeImage can record its size and request a media scan.
 * Downloads saves go through FileNameUtils.createDownloadFile and delete the entry if the copy
 * fails.
 */
package app.livedata

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import app.util.MediaFileUtil
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import com.Belnofen.WoodenLetter.program.otherutils.FileDescriptor
import com.anggrayudi.storage.file.FileNameUtils
import o00OO0.DownloadsFile
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

object MediaSaver {
    private const val EXT_TAG = "ImageExt"

    /**
     * Used both as the relative-path root on Q and later and as the public folder name before Q.
     */
    private val picturesDirectory: String =
        Environment.DIRECTORY_PICTURES

    /**
     * Returns null if the row cannot be inserted or its stream cannot be opened. Quality is 100
     * for every format.
     */
    fun saveBitmap(bitmap: Bitmap, context: Context, fileName: String, relativePath: String): Uri? {
        val resolver = context.contentResolver
        // Serves only as a holder: createImageUri sets its target on the pre-Q path alone.
        val position = DispatchListener(21)
        val uri = createImageUri(resolver, fileName, relativePath, position)
        if (uri == null) {
            Log.w(EXT_TAG, "insert: error: uri == null")
            return null
        }
        val stream = openImageStream(resolver, uri) ?: return null
        // Runs inside use, so an exception from compress skips finalization but still closes the
        // stream.
        stream.use { out ->
            bitmap.compress(compressFormatFor(fileName), 100, out)
            finalizeImage(uri, context, resolver, position.target as File?)
        }
        return uri
    }

    /**
     * Before Q it writes SIZE when the file is known, updates the row and broadcasts a scan
     * request for the uri. On Q and later it only sets IS_PENDING to 0.
     */
    private fun finalizeImage(
        uri: Uri,
        context: Context,
        resolver: ContentResolver,
        file: File?
    ) {
        val values = ContentValues()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (file != null) {
                values.put(MediaStore.Images.Media.SIZE, file.length())
            }
            resolver.update(uri, values, null, null)
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    uri
                )
            )
        } else {
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
        }
    }

    /**
     * Matches case-insensitively: "Photo.JPEG" becomes "photo.jpeg" and gives JPEG. Other
     * extensions, including ".gif", fall back to PNG. WEBP_LOSSLESS is used from API 30 (R).
     */
    private fun compressFormatFor(fileName: String): Bitmap.CompressFormat {
        val lower: String = fileName.lowercase(Locale.ROOT)
        return when {
            lower.endsWith(".png") -> Bitmap.CompressFormat.PNG
            lower.endsWith(".jpg") || lower.endsWith(".jpeg") -> Bitmap.CompressFormat.JPEG
            lower.endsWith(".webp") -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                Bitmap.CompressFormat.WEBP_LOSSLESS
            else
                @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.PNG
        }
    }

    private fun createImageUri(
        resolver: ContentResolver,
        fileName: String,
        subDir: String?,
        targetHolder: DispatchListener
    ): Uri? {
        val values = ContentValues()
        val lowerName: String = fileName.lowercase(Locale.ROOT)
        // An unknown extension leaves MIME_TYPE unset in the row.
        val mimeType: String? = when {
            lowerName.endsWith(".png") -> "image/png"
            lowerName.endsWith(".jpg") || lowerName.endsWith(".jpeg") -> "image/jpeg"
            lowerName.endsWith(".webp") -> "image/webp"
            lowerName.endsWith(".gif") -> "image/gif"
            else -> null
        }
        if (mimeType != null) {
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        }
        // MediaStore date columns take seconds, so the milliseconds are divided by 1000.
        val now = System.currentTimeMillis() / 1000
        values.put(MediaStore.Images.Media.DATE_ADDED, now)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, now)

        val targetUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // For example, a subDir of "woodbox" gives "Pictures/woodbox"; null keeps plain
            // Pictures.
            val relativePath = if (subDir != null)
                "$picturesDirectory/$subDir"
            else
                picturesDirectory
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            var dir: File = Environment.getExternalStoragePublicDirectory(picturesDirectory)
            if (subDir != null) {
                dir = File(dir, subDir)
            }
            // Returns null when the folder is missing and cannot be created, and nothing is
            // inserted.
            if (!dir.exists() && !dir.mkdirs()) {
                Log.e(EXT_TAG, "save: error: can't create Pictures directory")
                return null
            }
            val original: File = File(dir, fileName)
            val baseName: String = original.nameWithoutExtension
            val extension: String = original.extension
            var index = 1
            var file = original
            // Append "(n)" to the base name until no existing image uses the path
            var uri: Uri? = findImageUri(resolver, file.absolutePath)
            // For example, if "shot.png" is taken it tries "shot(1).png", then "shot(2).png",
            // until findImageUri finds neither a readable file nor a MediaStore row.
            while (uri != null) {
                file = File(dir, "$baseName($index).$extension")
                uri = findImageUri(resolver, file.absolutePath)
                index++
            }
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            Log.v(EXT_TAG, "save file: ${file.absolutePath}")
            @Suppress("DEPRECATION")
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            // Hands the chosen file back to the caller, which passes it to finalizeImage.
            targetHolder.target = file
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        // The insert may return null, which each caller checks.
        return resolver.insert(targetUri, values)
    }

    /**
     * Only FileNotFoundException becomes null; other exceptions reach the caller.
     */
    private fun openImageStream(resolver: ContentResolver, uri: Uri): OutputStream? = try {
        resolver.openOutputStream(uri)
    } catch (e: FileNotFoundException) {
        Log.e(EXT_TAG, "save: open stream error: $e")
        null
    }

    /**
     * The input stream is always closed by use, whether the method returns or throws. Returns null
     * when createDownloadFile gives no file.
     */
    fun saveStreamToDownloads(
        context: Context,
        stream: InputStream,
        fileName: String,
        mimeType: String
    ): DownloadsFile? {
        stream.use { input ->
            // Names without an extension get one derived from the MIME type
            val ext = if (fileName.contains('.')) ""
            else runCatching { "." + MediaFileUtil.parseMediaType(mimeType).subtype }.getOrNull().orEmpty()
            val documentFile = FileNameUtils.createDownloadFile(
                context,
                FileDescriptor(1, fileName + ext, mimeType)
            ) ?: return null
            try {
                // A null stream is turned into an IOException, so it also reaches the cleanup
                // below.
                context.contentResolver.openOutputStream(documentFile.OooO00o())?.use { output ->
                    input.copyTo(output)
                } ?: throw IOException("Cannot open download output stream")
            } catch (e: Exception) {
                // Remove the incomplete entry before rethrowing
                runCatching {
                    // Errors from the delete are swallowed so that the original exception is the
                    // one rethrown.
                    context.contentResolver.delete(documentFile.OooO00o(), null, null)
                }
                throw e
            }
            return documentFile
        }
    }

    fun saveBytesToDownloads(context: Context, bytes: ByteArray, fileName: String, mimeType: String): DownloadsFile? {
        // The byte stream is closed by saveStreamToDownloads.
        return saveStreamToDownloads(context, ByteArrayInputStream(bytes), fileName, mimeType)
    }

    fun findImageUri(contentResolver: ContentResolver, path: String?): Uri? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null
        }
        // The File constructor throws on a null path, so path must not be null before Q.
        val rawUri = File(path)
        if (rawUri.canRead() && rawUri.exists()) {
            Log.v(EXT_TAG, "query: path: $path exists")
            return Uri.fromFile(rawUri)
        }
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        @Suppress("DEPRECATION")
        val cursor: Cursor? = contentResolver.query(
            uri,
            arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA),
            "${MediaStore.MediaColumns.DATA} == ?", arrayOf<String?>(path), null
        )
        if (cursor != null) {
            cursor.use {
                // Returns on the first matching row; any further rows are ignored.
                while (it.moveToNext()) {
                    val index: Int =
                        it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                    val longId: Long = it.getLong(index)
                    val fileUri: Uri = ContentUris.withAppendedId(uri, longId)
                    Log.v(EXT_TAG, "query: path: $path exists uri: $fileUri")
                    return fileUri
                }
            }
        }
        return null
    }

    /**
     * A null relativePath saves directly under Pictures. If insertion or opening fails, the method
     * returns null without closing the given stream.
     */
    fun saveStreamToPictures(
        context: Context,
        stream: InputStream,
        fileName: String,
        relativePath: String?
    ): Uri? {
        val resolver = context.contentResolver
        val targetHolder = DispatchListener(21)
        val uri = createImageUri(resolver, fileName, relativePath, targetHolder)
        if (uri == null) {
            Log.w(EXT_TAG, "insert: error: uri == null")
            return null
        }
        val out: OutputStream = openImageStream(resolver, uri) ?: return null
        // Both streams are closed by use; finalization runs only after the copy has completed
        // without throwing.
        out.use { output ->
            stream.use { input ->
                input.copyTo(output)
                finalizeImage(uri, context, resolver, targetHolder.target as File?)
            }
        }
        return uri
    }

    fun saveBytesToPictures(bytes: ByteArray, context: Context, fileName: String): Uri? {
        val resolver = context.contentResolver
        val targetHolder = DispatchListener(21)
        // Always saves into the "woodbox" subfolder of Pictures.
        val uri = createImageUri(resolver, fileName, "woodbox", targetHolder)
        if (uri == null) {
            Log.w(EXT_TAG, "insert: error: uri == null")
            return null
        }
        val out: OutputStream = openImageStream(resolver, uri) ?: return null
        out.use { stream ->
            stream.write(bytes)
            // Closed before the entry is finalized
            stream.close()
            finalizeImage(uri, context, resolver, targetHolder.target as File?)
        }
        return uri
    }

    fun saveFileToPictures(file: File, context: Context, fileName: String): Uri? {
        // The saved name comes from fileName, not from the source file's own name. The source
        // stream is closed by use here and also inside saveStreamToPictures.
        return file.inputStream().use { saveStreamToPictures(context, it, fileName, "woodbox") }
    }
}
