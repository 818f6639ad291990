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
