/*
 * Immutable record of habit items, habits, today's entries, check-ins per day and a version;
 * withItems copies it with new items, keeping the version.
 */
package com.Belnofen.WoodenLetter.daily

data class DailySnapshot2(val items: List<DailyHabitItem>, val habits: List<DailyHabitCatalog.Habit>, val today: List<String>, val days: Map<String, List<DailyCheckIn>>,
    val version: Long) {
    companion object {
        fun withItems(snapshot: DailySnapshot2, items: ArrayList<DailyHabitItem>) =
            DailySnapshot2(items, snapshot.habits, snapshot.today, snapshot.days, snapshot.version)
    }
}
