/*
 * Identifies a month's statistics by epoch, month string and an optional filter.
 */
package com.Belnofen.WoodenLetter.daily

data class DailyStatisticsMonthKey(
    val epoch: DailyStatisticsEpoch,
    val month: String,
    val filter: String?
)
