/*
 * Pairs a habit with a display name and an optional ordinal.
 */
package com.Belnofen.WoodenLetter.daily

data class Choice(
    val habit: DailyHabit,
    val name: String,
    val ordinal: Int?
)
