/*
 * One row in a day edit, holding its current done flag beside originalDone, plus its name, preset,
 * source and two revision counters.
 */
package com.Belnofen.WoodenLetter.daily

data class DailyDayEditRow(
    val id: String,
    val name: String?,
    val preset: String?,
    val source: String,
    val originalDone: Boolean,
    val done: Boolean,
    val revision: Long,
    val habitRevision: Long
)
