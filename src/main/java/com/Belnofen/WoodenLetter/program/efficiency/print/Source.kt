package com.Belnofen.WoodenLetter.program.efficiency.print

import app.pdf.layout.SourceImage
import java.io.File

/**
 * A copied source file together with the image metadata read from it.
 */
data class Source(val file: File, val image: SourceImage)
