/*
 * Holds one bead color read through Gson, with red, green, blue and hex derived from the packed
 * colorInt; hex drops the alpha byte, so 0xFFFF8000 gives #FF8000.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import com.google.gson.annotations.SerializedName

data class PerlerBeadColor(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String,
    @SerializedName("colorInt") val colorInt: Int,
    @SerializedName("symbol") val symbol: String
) {
    val red: Int get() = (colorInt shr 16) and 0xFF
    val green: Int get() = (colorInt shr 8) and 0xFF
    val blue: Int get() = colorInt and 0xFF
    val hex: String get() = String.format("#%06X", 0xFFFFFF and colorInt)
}
