package com.Belnofen.WoodenLetter.program.imageutils.miragetank

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The mirage-tank image: over white it shows the fore image, over black the back one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageBlenderTest {
    private fun solid(gray: Int) = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.rgb(gray, gray, gray))
    }

    /** The grey level that the pixel shows when drawn over a background of that grey level. */
    private fun over(pixel: Int, background: Int): Double {
        val alpha = Color.alpha(pixel) / 255.0
        return Color.red(pixel) * alpha + background * (1 - alpha)
    }

    @Test
    fun grayBlendShowsForeOverWhiteAndBackOverBlack() {
        val result = ImageBlender(solid(200), solid(100)).blendGray(4, 4, false, 1f, 0.2f)
        val pixel = result.getPixel(1, 2)
        assertEquals(200.0, over(pixel, 255), 1.5)
        assertEquals(20.0, over(pixel, 0), 1.5)
    }

    @Test
    fun checkBoardMakesAlternateCellsOpaque() {
        val result = ImageBlender(solid(200), solid(100)).blendGray(2, 2, true, 1f, 1f)
        // Even cells take a white back, odd cells a black fore: both come out opaque, white on
        // even cells and the back image's grey on odd ones.
        assertEquals(Color.WHITE, result.getPixel(0, 0))
        assertEquals(Color.rgb(100, 100, 100), result.getPixel(1, 0))
    }
}
