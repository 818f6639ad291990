/*
 * Holds a watermark's position, size, alignment and optional shadow, with no fill colors.
 */
package com.Belnofen.WoodenLetter.daily

data class NoteWatermarkPlacement(
    val centerX: Float,
    val baseline: Float,
    val textSize: Float,
    val maxWidth: Float,
    val rightAligned: Boolean,
    val shadowColor: Int?
)
