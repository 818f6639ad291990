/*
 * Compresses the image file, stores the compressed image's width and height on the activity as its
 * reference size, and returns the compressed bytes as a Base64 string. The reference size
 * therefore matches the uploaded compressed image, not the original file.
 */
package com.Belnofen.WoodenLetter.program.imageutils.objectcount

import android.util.SizeF
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.litesuits.common.assist.Base64
import id.zelory.compressor.Compressor
import java.io.File

suspend fun compressImageCoroutine(
    activity: ObjectCountDetectionResultActivity,
    file: File
): String {
    val compressToFile = Compressor.compress(activity.activity, file)
    val imageSize = WoodUtils.getImageSize(compressToFile.absolutePath)
    val sizeF = SizeF(imageSize.first().toFloat(), imageSize[1].toFloat())
    activity.referenceWidth = sizeF.width
    activity.referenceHeight = sizeF.height
    return Base64.encodeToString(compressToFile.readBytes(), 0)
}
