/*
 * Runs the chosen save action after the EXIF save prompt, by a type code fixed at construction. 0
 * deletes the selected image and copies the edited temp file over it. Any other value streams the
 * temp file into a separate destination derived from the selected file. Both paths then ask the
 * media scanner to index the written file and show a toast only if that file exists.
 */
package app.exif

import android.content.DialogInterface
import android.media.MediaScannerConnection
import android.util.Log
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifActivity
import com.Belnofen.WoodenLetter.util.FileHelper
import toast.showToastResource as showToast
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class ExifSaveDialogListener(private val exifActivity: ExifActivity, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                exifActivity.selectedFile?.delete()
                FileHelper.copyTo(exifActivity.tmpFile!!, exifActivity.selectedFile!!)
                // 媒体库更新图片
                val s = arrayOf(exifActivity.selectedFile!!.absolutePath)
                // Passing no MIME types and no callback means the scan result is not awaited.
                MediaScannerConnection.scanFile(WoodApplication.instance, s,
                        null, null)
                if (exifActivity.selectedFile?.exists() == true) {
                    exifActivity.activity.showToast(R.string.prompt_saved_changes)
                }
            }

            else -> {
                // FileHelper.uniqueFile derives the copy's destination from the selected file.
                val tmpDist = FileHelper.uniqueFile(exifActivity.selectedFile!!, 1)
                val tmpSrc = exifActivity.tmpFile
                try {
                    FileInputStream(tmpSrc).use { input ->
                        FileOutputStream(tmpDist).use { output ->
                            FileHelper.copyStream(input, output)
                        }
                    }
                }catch (e: IOException){
                    Log.i("lua", e.message)
                    // On a failed copy, the partial destination is removed and the method returns
                    // before any scan or toast.
                    tmpDist.delete()
                    return
                }
                // 媒体库更新图片
                val s = arrayOf(tmpDist.absolutePath)
                MediaScannerConnection.scanFile(WoodApplication.instance, s,
                        null, null)
                if (tmpDist.exists()) {
                    exifActivity.activity.showToast(R.string.prompt_saved_copy_to_album)
                }
            }
        }
    }

}
