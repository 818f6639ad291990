/*
 * Holds record filter criteria as one comparable value.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import java.util.TimeZone

/**
 * timeZoneId defaults to the system default zone, read again each time an instance is built.
 */
data class RecordsFilter(
    val year: Int = 0,
    val month: Int = 0,
    val day: Int = 0,
    val type: Int? = null,
    val categoryId: String? = null,
    val query: String = "",
    val timeZoneId: String = TimeZone.getDefault().id
)
