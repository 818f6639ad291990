/*
 * A day's total expense in cents, keyed by date, day and timestamp.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

data class DayStat(
    val dateStr: String,
    val dayOfMonth: Int,
    val totalExpenseCent: Long,
    val timestamp: Long,
)
