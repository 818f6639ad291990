package com.Belnofen.WoodenLetter.program.imageutils.watermark

import android.graphics.Bitmap
import com.Belnofen.WoodenLetter.util.BitmapSaveItem
import com.Belnofen.WoodenLetter.util.FileUtils

suspend fun saveWaterMark(bitmap: Bitmap, activity: WaterMarkActivity) {
    //save
    val item = BitmapSaveItem(bitmap, "watermark")
    FileUtils.saveImage(item, activity.activity, activity.progressBar)
}
