package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

/**
 * One row of the bills list as BillGrouping builds it: a day header (title and the day's
 * summary), a bill (its record and time) or the closing footer (title only). [key] is unique in
 * the list.
 */
data class BookkeepingRow(
    val key: String,
    val record: BillEntity?,
    val title: String?,
    val summary: String?,
    val time: String?
)

/** The grouped bills list: its rows, the number of bills and their expense and income totals in cents. */
data class BookkeepingResult(
    val rows: List<BookkeepingRow>,
    val count: Int,
    val expense: Long,
    val income: Long
)
