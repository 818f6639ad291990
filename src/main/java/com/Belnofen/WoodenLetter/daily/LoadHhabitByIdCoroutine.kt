/*
 * Returns the active habit with this id from the stored dashboard, or null.
 */
package com.Belnofen.WoodenLetter.daily

fun loadHabitById(activity: DailyHabitEditorActivity, id: String) = run {
    val month = DailyStatisticsStore.getInstance(activity).loadDashboard()
    month.habits.find { it.id == id && it.active }
}
