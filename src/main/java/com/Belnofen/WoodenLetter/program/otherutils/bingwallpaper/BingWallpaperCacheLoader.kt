/*
 * Downloads a wallpaper into a fresh temp file in the cache directory on the IO dispatcher. If
 * anything fails, including cancellation, it deletes that file and rethrows.
 */
package com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object BingWallpaperCacheLoader {

    suspend fun cacheWallpaper(ctx: Context, url: String): File {
        val cache = File.createTempFile(
            "bing_widget_ready_",
            ".jpg", ctx.cacheDir
        )
        try {
            return withContext(Dispatchers.IO) {
                BingWallpaperDownloadCoroutine(ctx, url, cache).download()
            }
        } catch (e: Throwable) {
            cache.delete()
            throw e
        }
    }
}
