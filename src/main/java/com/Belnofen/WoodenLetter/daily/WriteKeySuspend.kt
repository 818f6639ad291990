/*
 * Writes one day change built from the write's base and desired value, then reloads that date's
 * record.
 */
package com.Belnofen.WoodenLetter.daily

internal suspend fun DailyViewModel.writeKey(key: DailyHabitKey, write: DailyCompletionWrite) = run {
    val base = write.base
    repository.writeRecord(listOf(DailyDayChange(key.habitId, key.date, base.done, write.desired, base.revision, base.habit.kind)))
    repository.loadRecord(key.date)
}
