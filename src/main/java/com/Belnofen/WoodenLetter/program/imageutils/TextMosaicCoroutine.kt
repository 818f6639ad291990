/*
 * Shrinks the output to whole cells of fontSize pixels, paints the background, then fills the
 * cells row by row, cycling through the text one code point per cell and checking for cancellation
 * before each row.
 */
package com.Belnofen.WoodenLetter.program.imageutils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt

// Draws the text as a mosaic: each cell gets one character in the average colour of the source pixels below it.
class TextMosaicCoroutine(
    private val activity: TextPictureActivity,
    private val source: Bitmap,
    private val background: Int,
    private val text: String,
    private val fontSize: Int
) {
    suspend operator fun invoke(): Bitmap {
        val cellSize = fontSize
        // Rounds down to whole cells but keeps at least one: width 250 with fontSize 40 gives 240,
        // width 30 gives 40.
        val width = (source.width / cellSize).coerceAtLeast(1) * cellSize
        val height = (source.height / cellSize).coerceAtLeast(1) * cellSize
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawColor(background)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = fontSize.toFloat()
        }
        // Centres the glyph in the cell; ascent is negative, so with ascent -37, descent 10 and
        // size 40 the baseline sits at 33.5.
        val baseline = (fontSize - paint.ascent() - paint.descent()) / 2f
        val pixels = IntArray(cellSize * cellSize)
        var charIndex = 0
        (0 until height step cellSize).forEach { currentTop ->
            coroutineContext.ensureActive()
            // Clamps to the source so a single cell larger than a small image reads only existing
            // pixels.
            val currentHeight = fontSize.coerceAtMost(source.height - currentTop)
            (0 until width step cellSize).forEach { left ->
                val currentWidth = fontSize.coerceAtMost(source.width - left)
                // Stride currentWidth packs the block at the start of pixels, matching the linear
                // loop below.
                source.getPixels(pixels, 0, currentWidth, left, currentTop, currentWidth, currentHeight)
                val pixelCount = currentWidth * currentHeight
                var red = 0
                var green = 0
                var blue = 0
                for (index in 0 until pixelCount) {
                    val color = pixels[index]
                    red += Color.red(color)
                    green += Color.green(color)
                    blue += Color.blue(color)
                }
                paint.color = Color.rgb(
                    (red.toFloat() / pixelCount).roundToInt(),
                    (green.toFloat() / pixelCount).roundToInt(),
                    (blue.toFloat() / pixelCount).roundToInt()
                )
                // Advances by code point so a surrogate pair stays together, then wraps to the
                // start.
                val charLength = Character.charCount(text.codePointAt(charIndex))
                val nextCharIndex = charIndex + charLength
                canvas.drawText(text, charIndex, nextCharIndex, left.toFloat(), currentTop + baseline, paint)
                charIndex = if (nextCharIndex == text.length) 0 else nextCharIndex
            }
        }
        return output
    }
}
