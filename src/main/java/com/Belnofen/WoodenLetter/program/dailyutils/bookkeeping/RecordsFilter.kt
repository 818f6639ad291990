package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import java.util.TimeZone

/**
 * The timeZoneId default reads the device zone anew each time an instance is built.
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

/** The bills of one [type] and [categoryId] in [year]/[month], in the argument order the budget page uses. */
fun RecordFilter(year: Int, month: Int, type: Int, categoryId: String) = RecordsFilter(year, month, 0, type, categoryId)
