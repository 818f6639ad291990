/*
 * Pairs a source with its preview bitmap, width and height.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.graphics.Bitmap

data class ProtractorImage(
    val source: ProtractorSource,
    val preview: Bitmap,
    val width: Int,
    val height: Int
)
