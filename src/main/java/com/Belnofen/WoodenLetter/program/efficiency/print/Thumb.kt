/*
 * Holds one strip entry: its label, an optional preview bitmap and an optional source image.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import android.graphics.Bitmap
import app.pdf.layout.SourceImage

data class Thumb(
    val label: String,
    val bitmap: Bitmap?,
    val image: SourceImage?
)
