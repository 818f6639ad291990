/*
 * Builds a barcode image from the text in the activity's content field and saves it. run() encodes
 * the text as a Code 128 matrix of matrixSize and paints each module in the chosen foreground or
 * background color. It saves the bitmap as a timestamped .jpg and posts a UiTaskRunnable with the
 * resulting Uri, which is null when the text is empty or encoding fails.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.graphics.Bitmap
import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import media.saveBitmap

internal class GenerateQrCodeCoroutine(
    private val activity: QRCodeActivity,
    private val matrixSize: Int
) {

    fun run() {
        val filename = "barcode_" + System.currentTimeMillis() + ".jpg"

        val content = activity.binding.content.text.toString()
        val options = activity.qrCodeOptions.colors
        val bmp = content.generateBarcodeImageReluctantly(options.backgroundColor, options.foregroundColor)
        val uri = bmp?.saveBitmap(activity.activity, filename, "woodbox")
        activity.runOnUiThread(UiTaskRunnable(activity, 6, uri))
    }

    /**
     * Returns null for empty text or a WriterException, so no file is written.
     */
    private fun String.generateBarcodeImageReluctantly(backgroundColor: Int, foregroundColor: Int): Bitmap? {
        if (isEmpty()) {
            return null
        }
        val matrix = try {
            // A margin of 0 leaves no quiet zone around the bars.
            val hints = hashMapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to "0")
            MultiFormatWriter().encode(this, BarcodeFormat.CODE_128, matrixSize, matrixSize, hints)
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        } ?: return null
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix.get(x, y)) foregroundColor else backgroundColor
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
}
