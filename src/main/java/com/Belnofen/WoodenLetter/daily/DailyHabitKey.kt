/*
 * Pairs a date with an id; habitId is another name for id.
 */
package com.Belnofen.WoodenLetter.daily

data class DailyHabitKey(val date: String, val id: String) {
    val habitId: String
        get() = id
}
