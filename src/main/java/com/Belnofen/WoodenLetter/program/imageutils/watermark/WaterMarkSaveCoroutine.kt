/*
 * Wraps the bitmap as a PNG item named "watermark" and hands it to runWithOptionalView along with
 * the activity's progress bar.
 */
package com.Belnofen.WoodenLetter.program.imageutils.watermark

import android.graphics.Bitmap
import com.Belnofen.WoodenLetter.util.PngImageItem
import com.Belnofen.WoodenLetter.util.runWithOptionalView

suspend fun saveWaterMark(bitmap: Bitmap, activity: WaterMarkActivity) {
    //save
    val item = PngImageItem(bitmap, "watermark")
    item.runWithOptionalView(activity.activity, activity.progressBar)
}
