/*
 * Saves a generated pattern to history with a 120×120 thumbnail of the source bitmap, and frees
 * that thumbnail once the save returns or throws.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import android.graphics.Bitmap

/** 将生成的拼豆图存入历史记录，并在结束后回收临时缩略图 */
internal class PatternResultBuilder(
    private val srcBitmap: Bitmap,
    private val generationWidth: Int,
    private val generationHeight: Int,
    private val indices: IntArray,
    private val generationMode: ColorMode,
    private val palette: List<PerlerBeadColor>,
    private val generationCatalogId: String,
    private val generationMergeStrength: Int
) {

    fun build(): PerlerBeadProjectRecord {
        val layout = srcBitmap
        // 生成 120×120 缩略图
        val scaledThumbnail = android.graphics.Bitmap.createScaledBitmap(layout, 120, 120, true)
        return try {
            val previewPatternName = "拼豆图纸 $generationWidth×$generationHeight"
            val previewWidth = generationWidth
            val previewHeight = generationHeight
            // Counts distinct valid palette indices actually placed, ignoring -1 and out-of-range
            // values. This count is stored as maxColors.
            val previewColorCount = indices
                .filter { it >= 0 && it < palette.size }
                .toSet().size
            val generationResultName = generationMode
            val previewIndices = indices
            val currentPalette = palette
            val patternCatalog = generationCatalogId
            val generationMergeStrength = generationMergeStrength
            PerlerBeadStorage.saveHistoryRecord(
                title = previewPatternName,
                gridWidth = previewWidth,
                gridHeight = previewHeight,
                maxColors = previewColorCount,
                colorMode = generationResultName,
                indices = previewIndices,
                palette = currentPalette,
                thumbnail = scaledThumbnail,
                paletteId = patternCatalog,
                similarityThreshold = generationMergeStrength
            )
        } finally {
            // createScaledBitmap can return the source itself, which still belongs to the caller
            // and must not be recycled here.
            if (scaledThumbnail != layout) scaledThumbnail.recycle()
        }
    }
}
