/*
 * Describes a watermark's position, size and colors, and checks whether its text box fits a
 * canvas.
 */
package com.Belnofen.WoodenLetter.daily

data class NoteWatermark(
    val centerX: Float,
    val baseline: Float,
    val textSize: Float,
    val maxWidth: Float,
    val color: Int,
    val previewColor: Int = color,
    val rightAligned: Boolean = false,
    val shadowColor: Int? = null
) {
    fun isWithinBounds(width: Int, height: Int): Boolean {
        if (width <= 0 || height <= 0) return false
        val finiteValues = listOf(centerX, baseline, textSize, maxWidth)
        if (finiteValues.any { !it.isFinite() }) return false
        // The box must be at least as wide as the text size and spans maxWidth centered on
        // centerX. For example, centerX 100 and maxWidth 80 span 60 to 140, and the baseline must
        // sit at least textSize below the top.
        if (textSize <= 0f || maxWidth < textSize) return false
        val halfWidth = maxWidth / 2f
        return centerX - halfWidth >= 0f &&
            centerX + halfWidth <= width &&
            baseline >= textSize &&
            baseline <= height
    }
}
