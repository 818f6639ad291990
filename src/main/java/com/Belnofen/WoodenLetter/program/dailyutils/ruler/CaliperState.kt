package com.Belnofen.WoodenLetter.program.dailyutils.ruler

/**
 * The caliper's two edges in px from the scale's zero, the scale in px per mm, and the ruler's
 * geometry, set by [CaliperView] once it is laid out.
 */
class CaliperState {
    var selectedSide = EdgeSide.RIGHT
    var scalePxPerMm = 6.299212598425197
    var leftPx = 0.0
    var rightPx = 0.0
    var displayLocked = false
    var zeroPx = 0.0
    var lengthPx = 0.0

    /** The edges can be read and moved only once the ruler has a length. */
    val isScrollable: Boolean get() = lengthPx > 0.0 && scalePxPerMm.isPositiveFinite

    /** Keeps the edges in order and, once the ruler has a length, on it. */
    fun settle() {
        if (lengthPx > 0.0) rightPx = rightPx.coerceAtMost(lengthPx)
        rightPx = rightPx.coerceAtLeast(0.0)
        leftPx = leftPx.coerceIn(0.0, rightPx)
    }

    /** Whether the selected edge can move towards [direction] (negative: left, positive: right). */
    fun canMove(direction: Int): Boolean {
        if (!isScrollable || displayLocked || direction == 0) return false
        return if (selectedSide == EdgeSide.LEFT) {
            if (direction < 0) leftPx > 0.0 else leftPx < rightPx
        } else {
            if (direction < 0) rightPx > leftPx else rightPx < lengthPx
        }
    }

    /** Moves one edge to [px], kept between zero, the other edge and the ruler's end. */
    fun setStep(side: EdgeSide, px: Double) {
        if (side == EdgeSide.LEFT) leftPx = px.coerceIn(0.0, rightPx)
        else rightPx = px.coerceIn(leftPx, lengthPx.coerceAtLeast(leftPx))
    }
}
