/*
 * Returns the active dashboard habit whose id equals editId, or null.
 */
package com.Belnofen.WoodenLetter.daily

internal fun HabitEditorViewModel.findHabit(): DailyHabit? {
    for (item in repository.loadDashboard().habits) {
        if (item.id == editId && item.active) return item
    }
    return null
}
