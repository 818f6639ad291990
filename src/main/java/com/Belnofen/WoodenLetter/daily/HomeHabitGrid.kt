package com.Belnofen.WoodenLetter.daily

import android.view.View
import android.view.ViewGroup

/**
 * The grid of the home habit tiles: as many columns of at least [minSide] as fit in [available]
 * with [gap] between them, the cells stretched to fill the width, and at most [maxLines] rows.
 */
fun computeGridLayout(available: Int, minSide: Int, gap: Int, rowGap: Int, count: Int, maxLines: Int): HabitGridMetrics {
    val columns = ((available + gap) / (minSide + gap)).coerceAtLeast(1)
    val side = ((available - gap * (columns - 1)) / columns).coerceAtLeast(minSide)
    val rows = ((count + columns - 1) / columns).coerceAtMost(maxLines)
    val height = if (rows == 0) 0 else rows * side + (rows - 1) * rowGap
    return HabitGridMetrics(columns, side, rows, height, 0)
}

/** The habit tile in [child] (the child itself or its first one inside) and its top within [child]. */
internal fun computeChildTopOffset(child: View): HomeTitleAnchor? {
    if (child is HabitCheckView) return HomeTitleAnchor(child, 0)
    if (child !is ViewGroup) return null
    for (i in 0 until child.childCount) {
        val inner = child.getChildAt(i)
        computeChildTopOffset(inner)?.let { return HomeTitleAnchor(it.tile, inner.top + it.top) }
    }
    return null
}

/**
 * How far each child moves down so that the baselines of one row line up with the lowest of them;
 * a child without a baseline ([baselines] entry null) stays at 0.
 */
fun buildColumnCounts(columns: Int, baselines: List<Int?>): List<Int> =
    baselines.chunked(columns.coerceAtLeast(1)).flatMap { row ->
        val lowest = row.filterNotNull().maxOrNull()
        row.map { baseline -> if (baseline == null || lowest == null) 0 else lowest - baseline }
    }

/** The rows of children of [heights], [columns] a row: each row as tall as its tallest child, [gap] apart. */
fun buildColumnLayout(heights: List<Int>, columns: Int, gap: Int): HomeHabitRows {
    val rowHeights = heights.chunked(columns.coerceAtLeast(1)).map { it.max() }
    val tops = ArrayList<Int>(rowHeights.size)
    var top = 0
    for (rowHeight in rowHeights) {
        tops.add(top)
        top += rowHeight + gap
    }
    val height = if (rowHeights.isEmpty()) 0 else top - gap
    return HomeHabitRows(height, tops, rowHeights)
}
