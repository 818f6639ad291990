/*
 * Loads one day's data for the given date string from the view model's repository.
 */
package com.Belnofen.WoodenLetter.daily

suspend fun DailyHomeViewModel.loadDate(date: String) = repository.loadDay(date)
