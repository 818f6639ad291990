/*
 * Wraps the fragment's loaded bitmap as a PNG item named wallpaper and runs it with a
 * WallpaperCallback.
 */
package com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper

import com.Belnofen.WoodenLetter.util.PngImageItem
import com.Belnofen.WoodenLetter.util.wrapRun

suspend fun BingWallpaperDetailFragment.saveWallpaper() {
    val imageItem = PngImageItem(bitmap, "wallpaper")
    imageItem.wrapRun(requireActivity(), callback = WallpaperCallback(0, this))
}
