/*
 * Holds one day's bookkeeping summary for the widget; isRecorded is true only when state is
 * RECORDED.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping

internal data class BookkeepingWidgetDay(
    val startMillis: Long,
    val amountCent: Long,
    val state: EntryType,
    val isToday: Boolean,
    val topCategoryName: String,
    val topNote: String,
) {
    val isRecorded: Boolean get() = state == EntryType.RECORDED
}
