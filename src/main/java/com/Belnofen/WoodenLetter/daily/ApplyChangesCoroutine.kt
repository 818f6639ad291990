/*
 * Persists a list of day changes through the view model's database.
 */
package com.Belnofen.WoodenLetter.daily

internal suspend inline fun DailyViewModel2.applyChanges(changes: List<DailyDayChange>) {
    database.saveChanges(changes)
}
