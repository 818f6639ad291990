/*
 * Holds a habit, a date and an optional revision for one archive request.
 */
package com.Belnofen.WoodenLetter.daily

data class DailyHabitArchiveRequest(
    val habit: DailyHabit,
    val date: String,
    val completedRevision: Long?
)
