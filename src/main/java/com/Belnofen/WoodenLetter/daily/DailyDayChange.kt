/*
 * Plain value record pairing an id and date with a before-and-after done flag and two revision
 * counters.
 */
package com.Belnofen.WoodenLetter.daily

data class DailyDayChange(
    val id: String,
    val date: String,
    val originalDone: Boolean,
    val done: Boolean,
    val revision: Long,
    val habitRevision: Long
)
