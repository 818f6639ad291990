/*
 * Wraps a path string in a File, without checking the disk.
 */
package files

import java.io.File

object FileUtils {
    @JvmStatic
    fun getFile(path: String): File = File(path)
}
