/*
 * Wraps the bitmap in a PngImageItem named ai_photo_result and passes it to
 * WoodUtils.runWithOptionalView together with the activity's activity reference.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto

import android.graphics.Bitmap
import com.Belnofen.WoodenLetter.util.PngImageItem
import com.Belnofen.WoodenLetter.util.WoodUtils

suspend fun saveAiPhotoResult(bitmap: Bitmap, activity: AiPhotoActivity) {
    val item = PngImageItem(
        bitmap,
        "ai_photo_result"
    )
    WoodUtils.runWithOptionalView(item, activity.activity)
}
