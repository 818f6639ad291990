/*
 * Holds one archived habit-day entry and rejects a blank id, a date failing requireDate or a
 * negative revision when built.
 */
package com.Belnofen.WoodenLetter.daily

data class DailyArchivedRecord(
    val habitId: String,
    val date: String,
    val revision: Long,
    val habitRevision: Long,
    val completed: Boolean,
) {
    init {
        require(habitId.isNotBlank())
        date.requireDate()
        require(revision >= 0 && habitRevision >= 0)
    }
}
