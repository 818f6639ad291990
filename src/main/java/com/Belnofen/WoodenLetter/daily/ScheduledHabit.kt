package com.Belnofen.WoodenLetter.daily

/** An active habit's latest schedule range that covers a date. */
data class ScheduledHabit(val mask: Int, val habitId: String, val scheduleId: String)
