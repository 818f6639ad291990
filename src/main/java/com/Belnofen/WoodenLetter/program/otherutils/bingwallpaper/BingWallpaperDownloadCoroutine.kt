/*
 * Fetches an image through Glide, compresses a copy and writes it into the caller's result file,
 * removing the intermediate files whether or not this succeeds.
 */
package com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper

import android.content.Context
import com.bumptech.glide.Glide
import id.zelory.compressor.Compressor
import java.io.File

class BingWallpaperDownloadCoroutine(
    private val context: Context,
    private val url: String,
    private val result: File
) {

    suspend fun download(): File {
        val glide = Glide.with(context.applicationContext)
        val loadFile =
            glide.downloadOnly().load(url)
                .submit()
        var tempFile: File? = null
        var outFile: File? = null
        try {
            // get() blocks the calling thread until Glide finishes; BingWallpaperCacheLoader calls
            // this inside Dispatchers.IO.
            val file = loadFile.get()
            tempFile = File.createTempFile(
                "bing_widget_",
                ".jpg", context.cacheDir
            )
            // The target already exists as an empty temp file, so it is overwritten
            file.copyTo(tempFile, true)
            outFile = Compressor.compress(context, tempFile)
            outFile.copyTo(result, true)
            return this.result
        } finally {
            // The result file already holds its own copy, so both intermediates can be deleted,
            // and clearing the request lets Glide release it.
            tempFile?.delete()
            outFile?.delete()
            glide.clear(loadFile)
        }
    }
}
