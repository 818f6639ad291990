package files

import java.io.File

object FileNameUtils {
    /** The file's name up to its last dot ("table.xlsx" gives "table"). */
    @JvmStatic
    fun getNameWithoutExtension(file: File): String = file.nameWithoutExtension
}
