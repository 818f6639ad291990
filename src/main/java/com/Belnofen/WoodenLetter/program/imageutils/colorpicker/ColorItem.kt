/*
 * Holds the display text and three colors for one list row.
 */
package com.Belnofen.WoodenLetter.program.imageutils.colorpicker

class ColorItem(
    val title: String,
    val summary: String,
    val backgroundColor: Int,
    val titleColor: Int,
    val summaryColor: Int
)
