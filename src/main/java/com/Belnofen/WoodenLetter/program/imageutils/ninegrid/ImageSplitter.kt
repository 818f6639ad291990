/*
 * Cuts sourceBitmap into a gridSize by gridSize grid of square tiles, saves each tile as a PNG in
 * outputDir, then asks the media scanner to index that directory. Callers must set sourceBitmap
 * before splitImage, or it throws.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import com.litesuits.common.utils.BitmapUtil
import app.util4.AppContext
import app.util4.DebugLog
import java.io.File

class ImageSplitter {
    var sourceBitmap: Bitmap? = null
    private fun cropBitmap(bitmap: Bitmap, x: Int, y: Int, cropWidth: Int, cropHeight: Int): Bitmap {
        DebugLog.log("x:$x,y:$y," + cropWidth + "," + cropHeight)
        return Bitmap.createBitmap(bitmap, x, y, cropWidth, cropHeight)
    }

    var outputDir: File? = null
    @Throws(Exception::class)
    fun splitImage(gridSize: Int, cropSize: Int) {
        if (sourceBitmap == null) throw Exception("bitmap is null")
        // Rows run in the outer loop and columns in the inner one. With cropSize 100, the tile at
        // x=2, y=1 starts at pixel (200, 100). createBitmap throws if gridSize * cropSize exceeds
        // the source width or height.
        for (y in 0..<gridSize) {
            for (x in 0..<gridSize) {
                val croppedBitmap = cropBitmap(
                    sourceBitmap!!,
                    x * cropSize,
                    y * cropSize,
                    cropSize,
                    cropSize,
                )

                BitmapUtil.saveBitmap(croppedBitmap, "$outputDir/fragment_${y}_${x}.png")

                // Each tile is recycled once it is saved, so tiles do not pile up in memory during
                // the loop.
                croppedBitmap.recycle()
            }
        }
        // This scans every file in outputDir, not only the tiles written by this call.
        MediaScannerConnection.scanFile(
            AppContext.getAppContext(),
            buildList<String> {
                outputDir?.listFiles()?.forEach { add(it.absolutePath) }
            }.toTypedArray(),
            null,
            null,
        )
    }
}
