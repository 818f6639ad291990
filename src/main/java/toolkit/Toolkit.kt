package toolkit

import agent.PermissionRequest
import android.content.Context
import com.Belnofen.WoodenLetter.app.dialog.DialogActionRunner
import com.Belnofen.WoodenLetter.app.dialog.LoadingAnimator
import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable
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
 * [listener] hears how far the download has come, in percent, on the main thread. A failure of
 * the download or the unpacking is told as the screen tells a failed pack fetch (UiTaskRunnable
 * kind 11), on the main thread.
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

    fun onProgress(percent: Int) {
        activity.runOnUiThread { listener(percent) }
    }

    fun onFailure(error: IOException) {
        activity.runOnUiThread {
            // The update paths hand a DialogActionRunner kind 6 holding their 正在下载… dialog,
            // which only it dismisses on success; a failure closes it here.
            ((callback as? DialogActionRunner)?.callback as? LoadingAnimator)?.dialog?.dismiss()
            UiTaskRunnable(activity, 11, error).run()
        }
    }

    companion object {
        @JvmStatic
        fun hasPermission(context: Context, permission: String) = PermissionRequest.hasPermission(context, permission)
    }
}
