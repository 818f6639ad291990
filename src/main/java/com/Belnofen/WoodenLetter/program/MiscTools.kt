/*
 * Fetches the device wallpaper through a dialog and saves it to the album. The index passed to the
 * h callback picks the image source. A missing image shows a toast and stops there. Otherwise the
 * keyboard is hidden, and the Bitmap conversion and save run in a coroutine from
 * scopeWhileAttached while the dialog is dismissed.
 */
package com.Belnofen.WoodenLetter.program

import android.app.WallpaperManager
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.ext.scopeWhileAttached
import com.Belnofen.WoodenLetter.util.ScreenUtil
import com.Belnofen.WoodenLetter.util.TimestampedPngImage
import com.Belnofen.WoodenLetter.util.drawWallpaper
import com.Belnofen.WoodenLetter.util.saveToAlbum
import com.litesuits.common.utils.BitmapUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.r0_2
import toast.ToastUtils

/**
 * 获取壁纸.
 */
fun startDeviceWallpaperFetchTool(activity: AppCompatActivity) {
    AlertDialog.Builder(activity)
        .e(
            activity.layoutInflater.inflate(
                R.layout.layout_wallpaper_choice_button,
                null,
                false
            )
        )
        .h(R.array.image_operate_items) { dialog: DialogInterface, which: Int ->
            val image: Any = when (which) {
                // Index 0 takes the current wallpaper as a Drawable, which can be null.
                0 -> WallpaperManager.getInstance(activity).drawable
                1 -> activity.drawWallpaper()
                else -> null
            } ?: run {
                // Reached for a null image or any index other than 0 or 1; the return skips hiding
                // the keyboard, saving and dismissing.
                Toast.makeText(
                    activity,
                    R.string.photo_null,
                    Toast.LENGTH_SHORT
                ).show()
                return@h
            }
            ScreenUtil.hideKeyboard(activity)
            scopeWhileAttached(activity, r0_2.c()) {
                launch {
                    // The image is typed Any, so it is narrowed again here; a value that is
                    // neither a Drawable nor a Bitmap ends in the error toast.
                    val bitmap: Bitmap? = when (image) {
                        is Drawable -> BitmapUtil.drawableToBitmap(image)
                        is Bitmap -> image
                        else -> null
                    }
                    if (bitmap != null) {
                        TimestampedPngImage("wallpaper", bitmap).saveToAlbum(activity)
                    } else {
                        ToastUtils.showError(activity, R.string.operation_failed)
                    }
                }
            }
            // Runs right after launch without waiting, so the dialog closes while the save still
            // runs in the scope.
            dialog.dismiss()
        }
        .A()
}
