package com.Belnofen.WoodenLetter.daily

data class HabitDay(
    val habit: DailyHabit,
    val date: String,
    val done: Boolean,
    val revision: Long,
    val source: String,
    val completedAt: Long?,
    val completedZone: String?
) {
    val isActive: Boolean
        get() = habit.active || (habit.archivedDate?.let { date < it } ?: false)
}

/** A habit's day under the name that the check view and its sort use. */
typealias DayInfo = HabitDay
