/*
 * Captures the wallpaper view as a bitmap and passes it as a PNG item named argon_wallpaper to
 * WoodUtils.runWithOptionalView, then dismisses the listener's snackbar on the main thread.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon

import android.graphics.Bitmap
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.PngImageItem
import com.Belnofen.WoodenLetter.util.WoodUtils

suspend fun WallpaperMenuListener.saveWallpaperCoroutine() {
    val bitmap = ClipboardUtil.captureView(wallpaperView)
    val file = PngImageItem(bitmap, "argon_wallpaper")

    WoodUtils.runWithOptionalView(
        file,
        activity
    )
    org.slf4j.helpers.OooOOO0_2.runOnMainThread {
        progressDialog?.dismiss()
    }
}
