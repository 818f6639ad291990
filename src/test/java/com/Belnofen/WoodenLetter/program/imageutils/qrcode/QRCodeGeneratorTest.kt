/*
 * Checks the Code 128 generator by decoding its bitmap with ZXing's MultiFormatReader. Non-empty
 * text must read back unchanged in a picture made only of the two given colours, and empty or null
 * text must give null.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.graphics.Color
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The barcode that the QR code screen saves: Code 128 of the typed text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QRCodeGeneratorTest {
    @Test
    fun barcodeReadsBackAsTheText() {
        val bitmap = QRCodeGenerator.generateCode128("WoodBox-128", 600, 200, Color.WHITE, Color.BLACK)!!
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The luminance source reads the ARGB array row by row, which matches getPixels above
        // using the bitmap width as the stride.
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val text = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        assertEquals("WoodBox-128", text)
        // The bars and spaces take the given colours.
        assertEquals(setOf(Color.WHITE, Color.BLACK), pixels.toSet())
    }

    @Test
    fun emptyTextGivesNoBarcode() {
        // Empty and null text both give no bitmap at all.
        assertNull(QRCodeGenerator.generateCode128("", 600, 200, Color.WHITE, Color.BLACK))
        assertNull(QRCodeGenerator.generateCode128(null, 600, 200, Color.WHITE, Color.BLACK))
    }
}
