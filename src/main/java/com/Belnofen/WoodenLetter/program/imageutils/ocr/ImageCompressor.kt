/*
 * Compresses an image file on Dispatchers.Default with Compressor, decodes the compressed file's
 * bytes into a Bitmap, then deletes that compressed file once its bytes have been read.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.app.Activity
import android.graphics.Bitmap
import com.litesuits.common.utils.BitmapUtil
import id.zelory.compressor.Compressor
import kotlinx.coroutines.Dispatchers
import java.io.File

/**
 * 图片压缩助手类
 */
object ImageCompressor {
    suspend fun compressImage(activity: Activity, imageFile: File): Bitmap {
        return Compressor.compress(
            activity, imageFile, Dispatchers.Default
        ).let { compressedFile ->
            BitmapUtil.byteToBitmap(
                compressedFile.readBytes()
            ).also {
                // 清理压缩文件
                compressedFile.delete()
            }
        }
    }
}
