/*
 * Holds one source image together with an index, a file and integer pixel width and height.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import app.pdf.layout.SourceImage
import java.io.File

data class PrintCrop(
    val image: SourceImage,
    val index: Int,
    val file: File,
    val width: Int,
    val height: Int
)
