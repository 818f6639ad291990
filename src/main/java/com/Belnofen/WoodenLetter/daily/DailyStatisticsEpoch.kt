/*
 * Immutable value pairing a version with today and zone strings.
 */
package com.Belnofen.WoodenLetter.daily

data class DailyStatisticsEpoch(val version: Long, val today: String, val zone: String)
