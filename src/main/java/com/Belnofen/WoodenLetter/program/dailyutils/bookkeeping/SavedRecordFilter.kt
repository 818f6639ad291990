/*
 * Names a RecordsFilter under an id, keeping its criteria as one value.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

data class SavedRecordFilter(
    val id: String,
    val name: String,
    val criteria: RecordsFilter
)
