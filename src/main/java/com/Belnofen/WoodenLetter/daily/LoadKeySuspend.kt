/*
 * Loads the record for the key's date, yielding null on any failure.
 */
package com.Belnofen.WoodenLetter.daily

internal suspend fun DailyViewModel.loadKey(key: DailyHabitKey) =
    runCatching { repository.loadRecord(key.date) }.getOrNull()
