package com.Belnofen.WoodenLetter.daily

/**
 * Groups skin, text, style and width into one key compared by value.
 */
data class RenderKey(
    val skin: String?,
    val text: String,
    val style: String?,
    val width: Int,
)
