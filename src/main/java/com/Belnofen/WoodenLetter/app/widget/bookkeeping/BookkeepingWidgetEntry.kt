/*
 * One widget bookkeeping entry: timestamp, amount in cents, category name and note.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping

internal data class BookkeepingWidgetEntry(
    val timestamp: Long,
    val amountCent: Long,
    val categoryName: String,
    val note: String
)
