package com.Belnofen.WoodenLetter.program.efficiency.print

import android.graphics.Bitmap
import app.pdf.layout.PdfLayout

/**
 * Print preview assets.
 * @param plan Layout plan the preview was built from.
 * @param page Selected page preview.
 * @param thumbnails Page previews.
 * @param images Selected-image thumbnails keyed by source-id.
 * @param longImage Long-image preview, or null.
 * @param cuts Long-image break rows, from the top to the bottom edge.
 * @param error Error text of the generation.
 */
data class PrintPreview(
    val plan: PdfLayout?,
    val page: Bitmap?,
    val thumbnails: List<Bitmap>,
    val images: Map<String, Bitmap>,
    val longImage: Bitmap?,
    val cuts: List<Int>,
    val error: String
)
