/*
 * Converts the value held in a Ref.ObjectRef into a bitmap and hands it to
 * WoodUtils.runWithOptionalView as a PngImageItem named "wallpaper".
 */
package com.Belnofen.WoodenLetter.program

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.app.Activity
import app.error.CommonUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.PngImageItem
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.litesuits.common.utils.BitmapUtil
import kotlin.jvm.internal.Ref

suspend fun saveWallpaper(result: Ref.ObjectRef<*>, activity: Activity) {
    // A Drawable is converted and a Bitmap is used as is; null or any other type leads to the
    // save-failed toast.
    val bitmap = when (val cached = result.element) {
        is Drawable -> BitmapUtil.drawableToBitmap(cached)
        is Bitmap -> cached
        else -> null
    }
    if (bitmap != null) {
        val item = PngImageItem(bitmap, "wallpaper")
        WoodUtils.runWithOptionalView(item, activity)
    } else {
        CommonUtils.showToastMessage(activity, activity.getString(R.string.save_failed))
    }
}
