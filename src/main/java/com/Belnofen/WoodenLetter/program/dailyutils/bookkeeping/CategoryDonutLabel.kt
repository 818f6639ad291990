/*
 * Immutable value for one placed text label: its bounding box, text size, orientation, text lines
 * and leader-line points.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.graphics.PointF
import android.graphics.RectF

internal data class CategoryDonutLabel(
    val id: String,
    val text: String,
    val bounds: RectF,
    val textSize: Float,
    val vertical: Boolean,
    val baselineOffset: Float,
    val lineHeight: Float,
    val outside: Boolean,
    val leaderPoints: List<PointF>,
    val lines: List<String>
)
