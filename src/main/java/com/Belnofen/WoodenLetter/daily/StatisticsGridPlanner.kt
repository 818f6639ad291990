package com.Belnofen.WoodenLetter.daily

/** Plans the columns of the statistics grid: equal cells as wide as its widest child. */
internal object StatisticsGridPlanner {
    class GridLayout(val columns: Int)

    /**
     * As many cells as fit side by side with [horizontalSpacing] between them, at least one and at
     * most [maxColumns]. Row spacing and the child count do not change the column count.
     */
    fun computeGridLayout(
        availableWidth: Int,
        cellMaxWidth: Int,
        horizontalSpacing: Int,
        verticalSpacing: Int,
        childCount: Int,
        maxColumns: Int
    ): GridLayout {
        val fitting = if (cellMaxWidth <= 0) maxColumns
        else (availableWidth + horizontalSpacing) / (cellMaxWidth + horizontalSpacing)
        return GridLayout(fitting.coerceIn(1, maxColumns))
    }
}
