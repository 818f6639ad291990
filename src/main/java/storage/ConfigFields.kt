package storage

import android.util.AtomicFile
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Where a store keeps its files: its [context], the [dir], the main [file] and the [legacyFile]
 * (both AtomicFiles).
 */
class ConfigFields {
    var context: Any? = null
    var dir: File? = null
    var file: Any? = null
    var legacyFile: Any? = null

    /** Writes [text] whole: when the write fails, the previous content stays. */
    fun writeText(file: AtomicFile, text: String) {
        dir?.mkdirs()
        val out = file.startWrite()
        try {
            out.write(text.toByteArray(Charsets.UTF_8))
            file.finishWrite(out)
        } catch (e: IOException) {
            file.failWrite(out)
            throw e
        }
    }

    companion object {
        /** The file's text, or null when it does not exist. */
        @JvmStatic
        fun readText(file: AtomicFile): String? = try {
            String(file.readFully(), Charsets.UTF_8)
        } catch (e: FileNotFoundException) {
            null
        }
    }
}
