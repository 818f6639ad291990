/*
 * Value holding an optional time and date label plus a late flag.
 */
package com.Belnofen.WoodenLetter.daily

internal data class RecordedText(
    val time: String?,
    val dateLabel: String?,
    val late: Boolean
)
