/*
 * Renders the pattern currently held by the activity into a numbered bitmap and hands it on as a
 * PNG item. Grid size, indices, palette and display toggles are all read from the activity at call
 * time.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import com.Belnofen.WoodenLetter.util.PngImageItem
import com.Belnofen.WoodenLetter.util.WoodUtils

/** 封装图纸导出逻辑，保留渲染参数和文件保存流程 */
internal class PatternSaver(
    private val activity: PerlerBeadActivity
) {
    /**
     * This is a suspend function, so it must be called from a coroutine.
     */
    suspend fun save() {
        val layout = activity
        val previewPatternName = "拼豆图纸 ${layout.gridWidth}×${layout.gridHeight}"
        val previewWidth = layout.gridWidth
        val previewHeight = layout.gridHeight
        val previewIndices = layout.currentPatternIndices
        val previewPalette = layout.currentPalette
        val patternCatalog = layout.patternCatalogName()
        // Export always labels beads by number, whatever label mode the canvas is showing.
        val previewMode = LabelMode.NUMBER
        // If there is no canvas view, grid lines and rulers are drawn by default.
        val showGridLines = layout.canvasView?.showGridLines ?: true
        val coordinateAxis = layout.canvasView?.showCoordinates ?: true
        val showBoardBoundaries = layout.showBoardBoundaries
        val patternBitmap = PerlerBeadExporter.renderBitmap(
            context = layout,
            title = previewPatternName,
            gridW = previewWidth,
            gridH = previewHeight,
            pixels = previewIndices,
            palette = previewPalette,
            annotateMode = previewMode,
            showGridLines = showGridLines,
            showRulers = coordinateAxis,
            showMarks = showBoardBoundaries,
            customName = patternCatalog
        )
        // The millisecond timestamp gives each export a distinct file name.
        WoodUtils.runWithOptionalView(
            PngImageItem(patternBitmap, "perler_pattern_${System.currentTimeMillis()}"),
            layout
        )
    }
}
