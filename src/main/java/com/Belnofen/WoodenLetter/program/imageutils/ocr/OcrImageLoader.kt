/*
 * Turns the activity's image into a Bitmap, sizes the grid from its width, sets the state to READY
 * and optionally clicks the start button. The size of file decides the path: up to 2000 * 1024 =
 * 2,048,000 bytes is decoded directly, and anything larger is compressed first. Any failure
 * becomes a toast with the exception message.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import com.litesuits.common.utils.BitmapUtil
import app.error.CommonUtils
import java.io.File

internal suspend fun OcrImageLoader(activity: OCRActivity, file: File?, startNow: Boolean) {
    runCatching {
        val bitmap = if (file!!.length() <= 2000 * 1024) BitmapUtil.byteToBitmap(activity.imageFile!!.readBytes())
        else ImageCompressor.compressImage(activity.activity, activity.imageFile!!)
        activity.bitmap = bitmap
        activity.imageWidth = activity.bitmap!!.width
        activity.initImageGrid()
        activity.setState(SoundManager2.READY)
        if (startNow) activity.ocrStartIvw.performClick() //开始识别
    }.getOrElse {
        CommonUtils.showToastMessage(activity.activity, it.message)
    }
}
