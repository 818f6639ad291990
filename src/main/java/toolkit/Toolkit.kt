package toolkit

import agent.PermissionRequest
import android.content.Context
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActivity
import handler.DownloadListener
import handler.ResultHandler
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * Finishes a sticker pack download: the zip at [zipPath] is unpacked into the screen's phiz
 * directory (one file per entry, by its base name), then [callback] runs on the main thread.
 * A failure of the download or the unpacking goes to [listener].
 */
class Toolkit(
    private val listener: DownloadListener,
    private val activity: StickerActivity,
    private val zipPath: String,
    private val callback: ResultHandler,
) {
    fun onComplete() {
        try {
            ZipInputStream(FileInputStream(zipPath)).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    if (entry.isDirectory) continue
                    File(activity.phizDir, File(entry.name).name).outputStream().use { zip.copyTo(it) }
                }
            }
        } catch (e: IOException) {
            onFailure(e)
            return
        }
        activity.runOnUiThread { callback() }
    }

    fun onFailure(error: Throwable) {
        listener(error)
    }

    companion object {
        @JvmStatic
        fun hasPermission(context: Context, permission: String) = PermissionRequest.hasPermission(context, permission)
    }
}
