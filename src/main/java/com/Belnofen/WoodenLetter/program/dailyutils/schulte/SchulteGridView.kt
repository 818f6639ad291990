/*
 * Draws either a square grid of numbered cells or, when gridSize is zero or negative, layered
 * translucent wave bands, with tints taken from the theme color.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import Oooooo0.ColorTints
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils

/**
 * values gives the cell labels in row-major order; a null list or a missing entry falls back to
 * the cell's 1-based position.
 */
class SchulteGridView(
    private val gridSize: Int,
    context: Context,
    private val values: List<Int>?
) : View(context) {
    /**
     * One Paint is reused for every shape, so its color, style and text size are set again before
     * each draw.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val themeColor = WoodUtils.getThemeColor(context)
        val subtitle = context.getColor(R.color.relax_card_subtitle_color)
        val w = width.toFloat()
        val h = height.toFloat()

        if (gridSize > 0) {
            // The grid is a square of side min(w, h), centered vertically: a 600x800 view with
            // gridSize 5 gives gridBox 600, step 120 and top 100.
            val gridBox = kotlin.math.min(w, h)
            val step = gridBox / gridSize
            paint.color = ColorTints.withAlpha(themeColor, 22)
            val top = (h - gridBox) / 2f
            canvas.drawRoundRect(0f, top, w, (h + gridBox) / 2f, 8f, 8f, paint)

            repeat(gridSize) { row ->
                repeat(gridSize) { col ->
                    paint.color = ColorTints.withAlpha(subtitle, 90)
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = 1f
                    // Each outline is inset by 15% of a step and is 70% of a step wide, so the
                    // margins are equal; with step 120, column 1 spans x 138 to 222.
                    val left = col * step + step * 0.15f
                    val y = row * step + top + step * 0.15f
                    canvas.drawRoundRect(left, y, left + step * 0.7f, y + step * 0.7f, 2f, 2f, paint)
                    paint.style = Paint.Style.FILL
                    paint.textAlign = Paint.Align.CENTER
                    // The baseline sits half a step below the outline's top, 0.65 of a step into
                    // the row; for row 0, step 120 and top 100 that is y 178.
                    paint.textSize = step * 0.42f
                    val index = row * gridSize + col
                    // For gridSize 3, row 1 and col 2 give index 5, shown as "6" unless values has
                    // an entry at 5.
                    val text = values?.getOrNull(index)?.toString() ?: (index + 1).toString()
                    canvas.drawText(
                        text,
                        (col + 0.5f) * step,
                        y + step * 0.5f,
                        paint
                    )
                }
            }
        } else {
            repeat(3) { layer ->
                paint.color = ColorTints.withAlpha(themeColor, 12 + layer * 8)
                val path = Path()
                path.moveTo(0f, h * (0.32f + layer * 0.12f))
                // The six curves start at x = 0, w/5, …, w and each ends 0.2w further on, so the
                // last runs past the right edge before the path drops to 0.8h and closes.
                repeat(6) { i ->
                    val x = w * i / 5
                    path.quadTo(
                        x + w * 0.08f,
                        h * (0.10f + layer * 0.15f),
                        x + w * 0.20f,
                        h * (0.40f + layer * 0.12f)
                    )
                }
                path.lineTo(w, h * 0.8f)
                path.lineTo(0f, h * 0.8f)
                path.close()
                canvas.drawPath(path, paint)
            }
            paint.color = ColorTints.withAlpha(subtitle, 130)
            val beak = Path()
            beak.moveTo(w * 0.45f, h * 0.82f)
            beak.lineTo(w * 0.55f, h * 0.82f)
            beak.lineTo(w * 0.53f, h * 0.85f)
            beak.lineTo(w * 0.47f, h * 0.85f)
            beak.close()
            canvas.drawPath(beak, paint)
            paint.color = context.getColor(R.color.tool_card_color)
            val tail = Path()
            tail.moveTo(w * 0.5f, h * 0.57f)
            tail.lineTo(w * 0.5f, h * 0.8f)
            tail.lineTo(w * 0.46f, h * 0.8f)
            tail.close()
            canvas.drawPath(tail, paint)
        }
    }
}
