/*
 * Renders the current pattern as a PNG bitmap with number labels. It then hands the image, under a
 * name stamped with the current time in milliseconds, to WoodUtils.runWithOptionalView.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import com.Belnofen.WoodenLetter.util.PngImageItem
import com.Belnofen.WoodenLetter.util.WoodUtils

suspend fun PerlerBeadActivity.savePatternImage() {
    val title = "拼豆图纸 ${gridWidth}×${gridHeight}"
    // Grid lines and rulers follow the canvas view's settings, and both are shown when there is no
    // canvas view.
    val png = PerlerBeadExporter.renderBitmap(
        context = this@savePatternImage,
        title = title,
        gridW = gridWidth,
        gridH = gridHeight,
        pixels = currentPatternIndices,
        palette = currentPalette,
        annotateMode = LabelMode.NUMBER,
        showGridLines = canvasView?.showGridLines ?: true,
        showRulers = canvasView?.showCoordinates ?: true,
        showMarks = showBoardBoundaries,
        customName = patternCatalogName()
    )

    WoodUtils.runWithOptionalView(
        PngImageItem(png, "perler_pattern_${System.currentTimeMillis()}"),
        this@savePatternImage
    )
}
