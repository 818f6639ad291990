package com.Belnofen.WoodenLetter.daily

/** What the daily home shows: the visible items, the habits, today's habit rows and month progress. */
data class DashboardSnapshot(
    val items: List<DailyItem>,
    val habits: List<DailyHabit>,
    val todayDays: List<HabitDay>,
    val progress: Map<String, DayProgress>,
    val revision: Long,
)
