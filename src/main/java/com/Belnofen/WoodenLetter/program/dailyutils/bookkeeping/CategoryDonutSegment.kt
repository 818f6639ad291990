/*
 * One donut-chart slice: amount in cents, color, spoken and shown labels.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

data class CategoryDonutSegment(
    val id: String,
    val amountCent: Long,
    val color: Int,
    val accessibilityLabel: String,
    val displayLabel: String,
)
