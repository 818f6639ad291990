/*
 * One category slice of the composition: name, amount in cents, percent and color index.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping

data class BookkeepingCompositionCategory(
    val name: String,
    val amountCent: Long,
    val percent: Int,
    val colorIndex: Int
)
