/*
 * Writes a bitmap as a PNG into the activity's cache subfolder after deleting that folder's
 * "2048-" files older than one day, then returns the new file.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * 保存位图至本地缓存目录
 */
fun saveBitmap(activity: Game2048Activity, bitmap: Bitmap): File {
    val cacheDir = activity.cacheDir
    val dir = File(cacheDir, "game2048-share")
    // Throws IllegalStateException if the folder is missing and cannot be created.
    check(dir.isDirectory || dir.mkdirs())
    val oneDayAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
    dir.listFiles()
        ?.filter {
            it.name.startsWith("2048-")
                    && it.lastModified() < oneDayAgo
        }
        ?.forEach(File::delete)
    // createTempFile adds a unique middle part, so repeated saves never overwrite each other.
    val file = File.createTempFile("2048-", ".png", dir)

    return file.also {
        // If compression fails, check throws after use closes the stream, leaving the file on
        // disk.
        FileOutputStream(it).use { fileStream ->
            check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileStream))
        }
    }
}
