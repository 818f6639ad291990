/*
 * Downloads the chosen wallpaper to a cache file, hands it to the calling activity as its result
 * and finishes the activity. On failure it shows a toast and deletes the file.
 */
package com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper

import android.app.Activity
import android.content.Intent
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.model.BingWallpaperDataModel
import com.Belnofen.WoodenLetter.util.FileHelper
import extensions.showToastResource
import java.io.File
import java.util.concurrent.CancellationException

class BingWallpaperSaveCoroutine(
    private val fragment: BingWallpaperListFragment,
    private val data: BingWallpaperDataModel.WallpaperData.Info
) {

    suspend operator fun invoke() {
        fragment.progressBar.show()
        var cache: File? = null
        // Once the result has been handed to the activity, the cache file must be kept
        var delivered = false
        try {
            cache = BingWallpaperCacheLoader.cacheWallpaper(
                fragment.requireContext(),
                "https://cn.bing.com/${data.url}"
            )
            // The result carries the file both as a URI from FileHelper and as an absolute path in
            // the bing_wallpaper_cache_file extra.
            fragment.requireActivity().setResult(
                Activity.RESULT_OK,
                Intent().setData(FileHelper.getFileUri(fragment.requireContext(), cache))
                    .putExtra(
                        "bing_wallpaper_cache_file",
                        cache.absolutePath
                    )
            )
            delivered = true
            fragment.requireActivity().finish()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            fragment.requireContext().showToastResource(R.string.ann_widget_bg_bing_not_ready)
        } finally {
            if (!delivered) {
                cache?.delete()
            }
            // This runs on every exit, so the fragment can start another download and the progress
            // bar never stays visible.
            fragment.isDownloading = false
            fragment.progressBar.hide()
        }
    }
}
