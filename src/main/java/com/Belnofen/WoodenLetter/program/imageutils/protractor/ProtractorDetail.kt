/*
 * Holds a bitmap together with its left, top, right and bottom edges.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.graphics.Bitmap

data class ProtractorDetail(
    val bitmap: Bitmap,
    val left: Int, val top: Int, val right: Int, val bottom: Int
)
