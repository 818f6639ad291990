/*
 * Copies the stream shared through the launching intent's EXTRA_STREAM extra into a temporary .jpg
 * file named by the current time in milliseconds, then hands that file to CompletionListHandler on
 * the main dispatcher. An IOException while opening or copying is printed, and no handler runs.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.content.Intent
import android.net.Uri
import com.Belnofen.WoodenLetter.util.FileHelper
import com.litesuits.common.io.FileUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OcrImageImportCoroutine(private val activity: OCRActivity) {

    suspend fun run() {
        // The !! sits outside the try, so an intent without an EXTRA_STREAM Uri throws
        // NullPointerException instead of being caught below.
        val uri =
            activity.intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM)!!
        try {
            val stream: InputStream? = activity.contentResolver.openInputStream(uri)


            val file = File(FileHelper.getTmpFilePath("${System.currentTimeMillis()}" + ".jpg"))
            FileUtils.copyInputStreamToFile(stream, file)
            withContext(Dispatchers.Main) {
                CompletionListHandler(
                    activity,
                    file
                ).run()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
