package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import com.Belnofen.WoodenLetter.util.PngImageItem
import com.Belnofen.WoodenLetter.util.WoodUtils

/**
 * Labels are always numbers. Grid lines and coordinates are drawn when there is no canvas view.
 */
suspend fun PerlerBeadActivity.savePatternImage() {
    val title = "拼豆图纸 ${gridWidth}×${gridHeight}"
    val png = PerlerBeadExporter.renderBitmap(
        context = this@savePatternImage,
        title = title,
        gridWidth = gridWidth,
        gridHeight = gridHeight,
        indices = currentPatternIndices,
        palette = currentPalette,
        labelMode = LabelMode.NUMBER,
        showGridLines = canvasView?.showGridLines ?: true,
        showCoordinates = canvasView?.showCoordinates ?: true,
        showBoardBoundaries = showBoardBoundaries,
        patternCatalogName = getPatternCatalogName()
    )

    WoodUtils.runWithOptionalView(
        PngImageItem(png, "perler_pattern_${System.currentTimeMillis()}"),
        this@savePatternImage
    )
}
