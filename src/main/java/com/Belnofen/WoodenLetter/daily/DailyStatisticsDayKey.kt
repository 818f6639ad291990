/*
 * Identifies one day's statistics by epoch and date string, compared by value.
 */
package com.Belnofen.WoodenLetter.daily

data class DailyStatisticsDayKey(val epoch: DailyStatisticsEpoch, val date: String)
