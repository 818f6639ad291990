/*
 * A suspending extension that returns the repository's loadHabits result for this view model.
 */
package com.Belnofen.WoodenLetter.daily

internal suspend fun DailyViewModel.loadHabitsResult() = repository.loadHabits()
