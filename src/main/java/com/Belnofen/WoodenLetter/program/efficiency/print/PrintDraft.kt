/*
 * Holds one print job's settings as an immutable value with defaults, so changing a setting means
 * making a copy. pageLayout builds a fresh PageSlot from the current settings on every read. Only
 * landscape, margin and numbers affect that layout; the other fields do not.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import app.pdf.layout.PageSlot
import app.pdf.layout.SourceImage

data class PrintDraft(
    val images: List<SourceImage> = emptyList(),
    val landscape: Boolean = false,
    val margin: Double = 10.0,
    val gap: Double = 4.0,
    val slots: Int = 4,
    val pageWidth: Double = 85.0,
    val pageHeight: Double = 54.0,
    val copies: Int = 1,
    val lock: Boolean = true,
    val fill: Boolean = false,
    val numbers: Boolean = false,
    val cuts: List<PrintCut>? = null,
    val singleBack: Boolean = false
) {
    // A4 sheet in millimetres, swapped for landscape; footer space only when pages are numbered
    val pageLayout: PageSlot
        get() = PageSlot(
            if (landscape) 297.0 else 210.0,
            if (landscape) 210.0 else 297.0,
            margin,
            margin,
            margin,
            margin,
            if (numbers) 8.0 else 0.0,
            false
        )
}
