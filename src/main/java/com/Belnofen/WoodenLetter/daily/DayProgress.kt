package com.Belnofen.WoodenLetter.daily

/** Habits checked on one day out of those due that day. */
data class DayProgress(val completed: Int, val total: Int)
