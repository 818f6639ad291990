/*
 * Splits the fragment's gridSize pair by its column and row counts to get one cell's width and
 * height, then asks the splitter to cut the grid. Any exception, including a failed cast to
 * Number, ends up in the returned Result.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid

fun splitImage(splitter:GridImageCutter, fragment: CutImageByCustomFragment) = runCatching {
    var wSize = 0
    var hSize = 0
    // A count of 0 keeps the full dimension instead of dividing by zero. A width of 900 with 3
    // columns gives 300.
    if (fragment.getColumns() == 0) {
        wSize = (fragment.gridSize.first as Number).toInt()
    } else {
        wSize = (fragment.gridSize.first as Number).toInt() / fragment.getColumns()
    }
    if (fragment.getRows() == 0) {
        hSize = (fragment.gridSize.second as Number).toInt()
    } else {
        hSize = (fragment.gridSize.second as Number).toInt() / fragment.getRows()
    }
    splitter.cutGrid(
        fragment.requireContext(), fragment.getColumns(), fragment.getRows(), wSize, hSize
    )
}
