package app.media

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicBoolean

/** Writes documents into a folder that the user picked through the storage access framework. */
object MediaStoreWriter {
    /**
     * Creates fileName (of mimeType) in directory and lets writer fill it. created turns true once
     * the document exists. Returns the document's uri and name.
     */
    @JvmStatic
    fun saveDocument(
        context: Context,
        directory: DocumentFile,
        fileName: String,
        mimeType: String,
        created: AtomicBoolean,
        writer: (OutputStream) -> Any?,
    ): Pair<Uri, String> {
        val document = directory.createFile(mimeType, fileName)
            ?: throw IOException("Cannot create $fileName")
        created.set(true)
        val stream = context.contentResolver.openOutputStream(document.uri)
            ?: throw IOException("Cannot open $fileName")
        stream.use { writer(it) }
        return Pair(document.uri, document.name ?: fileName)
    }

    /** The title with characters that file names may not hold replaced by '_'; "file" when empty. */
    @JvmStatic
    fun sanitizeFileName(title: String): String {
        val name = title.replace(Regex("[\\\\/:*?\"<>|\\p{Cntrl}]"), "_").trim()
        return name.ifEmpty { "file" }
    }
}
