/*
 * Value holding a habit id, schedule id and mask; equality compares all three.
 */
package com.Belnofen.WoodenLetter.daily

internal data class DayPlan(
    val habitId: String,
    val scheduleId: String,
    val mask: Int
)
