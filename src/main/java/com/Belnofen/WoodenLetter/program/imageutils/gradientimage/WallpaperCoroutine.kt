/*
 * Sets the current gradient as the device wallpaper at full screen size. The bitmap is rendered on
 * the IO dispatcher while a snackbar reports progress, and WallpaperManager then applies it. Both
 * outcomes dismiss the snackbar and show a toast. If fewer than one color is set, the function
 * returns before showing any UI.
 */
package com.Belnofen.WoodenLetter.program.imageutils.gradientimage

import android.app.WallpaperManager
import common.showToastResource
import app.ui.SnackbarHelper
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils.getRealScreenHeight
import com.Belnofen.WoodenLetter.util.WoodUtils.getScreenWidth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setWallpaper(activity: GradientActivity) {
    // buildGradient returns null when the color list is empty, so nothing happens and no message
    // appears.
    val drawable = activity.buildGradient() ?: return
    val snackbarHelper = SnackbarHelper(activity.activity)
    snackbarHelper.snackbar.show()
    snackbarHelper.setMessageResource(R.string.setting_up)
    val width = activity.activity.getScreenWidth()
    // The real screen height is used, so the bitmap covers the full display size.
    val height = activity.activity.getRealScreenHeight()
    val androidBitmap = withContext(Dispatchers.IO) {
        drawable.render(width, height)
    }
    val wallpaperManager = WallpaperManager.getInstance(activity.activity)
    // runCatching turns any exception thrown by setBitmap into the failure branch, so the
    // coroutine is not cancelled by the error and the snackbar is still dismissed.
    runCatching {
        wallpaperManager.setBitmap(androidBitmap)
    }.onSuccess {
        snackbarHelper.dismiss()
        activity.activity.showToastResource(R.string.setting_ok)
    }.onFailure {
        snackbarHelper.dismiss()
        activity.activity.showToastResource(R.string.generate_failed)
    }
}
