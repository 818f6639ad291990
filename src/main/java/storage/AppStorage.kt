package storage

import com.Belnofen.WoodenLetter.util.FileHelper
import java.io.File

/** The app's own folder on shared storage (the parent of its data, tmp and download folders). */
object AppStorage {
    @JvmStatic
    fun rootDir(): File = FileHelper.getDataDir().parentFile!!
}
