package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.util.HashMap

/**
 * 条形码生成工具类，基于 ZXing 核心库。
 *
 * 可生成多种格式的条形码，当前仅使用 [BarcodeFormat.CODE_128]（Code 128 一维码）。
 *
 * 渲染策略：通过逐像素比对 [com.google.zxing.common.BitMatrix] 矩阵结果，将线条区域填充为 [foreColor]，
 * 空白区域填充为 [backColor]，最终在内存中创建 [Bitmap.Config.ARGB_8888] 类型位图。
 */
object QRCodeGenerator {

    /**
     * 生成 Code 128 条形码。
     *
     * [content] 需生成的条形码内容字符串。
     * [imageWidth] 条形码位图宽度（px）。
     * [imageHeight] 条形码位图高度（px）。
     * [backColor] 空白区域颜色（ARGB 格式）。
     * [foreColor] 线条区域颜色（ARGB 格式）。
     *
     * 返回生成的条形码位图；[content] 为空时返回 `null`。
     */
    fun generateCode128(
        content: String?,
        imageWidth: Int,
        imageHeight: Int,
        backColor: Int,
        foreColor: Int
    ): Bitmap? {
        // Both null and "" return null before any encoding is attempted.
        return if (content.isNullOrEmpty()) null else encode(content!!, BarcodeFormat.CODE_128, imageWidth, imageHeight, backColor, foreColor)
    }

    /**
     * 通用条形码编码方法。
     *
     * [contents] 条形码内容字符串。
     * [format] 条形码格式（如 [BarcodeFormat.CODE_128]）。
     * [imgWidth] 条形码位图宽度（px）。
     * [imgHeight] 条形码位图高度（px）。
     * [backColor] 空白区域颜色（ARGB 格式）。
     * [foreColor] 线条区域颜色（ARGB 格式）。
     *
     * 返回生成的条形码位图。
     */
    fun encode(
        contents: String,
        format: BarcodeFormat,
        imgWidth: Int,
        imgHeight: Int,
        backColor: Int,
        foreColor: Int
    ): Bitmap {
        var matrix: BitMatrix? = null
        val writer = MultiFormatWriter()
        try {
            val hst = HashMap<EncodeHintType, Any?>()
            hst[EncodeHintType.CHARACTER_SET] = "utf-8"
            // A margin of 0 removes the quiet zone, so the bars span the full matrix width.
            hst[EncodeHintType.MARGIN] = "0"
            matrix = writer.encode(contents, format, imgWidth, imgHeight, hst)
        } catch (e: WriterException) {
            // On WriterException the matrix stays null, so the !! below throws
            // NullPointerException instead of returning a bitmap.
            e.printStackTrace()
        }
        // Pixels are stored row-major: index = y * width + x. For example, width 300 and (x=5,
        // y=2) gives index 605.
        val pixels = IntArray(matrix!!.width * matrix.height)
        for (y in 0 until matrix.height) {
            val offset = y * matrix.width
            for (x in 0 until matrix.width) {
                pixels[offset + x] = if (matrix[x, y]) foreColor else backColor
            }
        }
        // The bitmap size comes from the matrix, not from imgWidth and imgHeight.
        val bitmap = Bitmap.createBitmap(
            matrix.width, matrix.height,
            Bitmap.Config.ARGB_8888
        )
        // The stride equals matrix.width to match the row-major layout filled above.
        bitmap.setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
        return bitmap
    }
}
