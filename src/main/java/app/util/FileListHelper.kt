package app.util

import java.io.File

/** Storage roots to resolve a document path against. */
object FileListHelper {
    /** A volume given by its root directory is searched under that root alone. */
    @JvmStatic
    fun listOfRoot(root: File): List<File> = listOf(root)
}
