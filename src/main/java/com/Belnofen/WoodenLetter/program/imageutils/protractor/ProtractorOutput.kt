/*
 * Describes a produced file by its name, width, height and preview bitmap.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.graphics.Bitmap
import java.io.File

data class ProtractorOutput(
    val file: File,
    val name: String,
    val width: Int,
    val height: Int,
    val preview: Bitmap
)
