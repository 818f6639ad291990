/*
 * Collects the repository's habit flow into a DailyStateCollector bound to this view model.
 */
package com.Belnofen.WoodenLetter.daily

internal suspend fun DailyViewModel.observeHabitsAndErrors() = repository.habitFlow.collect(DailyStateCollector(2, this))
