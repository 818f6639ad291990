/*
 * Holds one day's weight entry for the weight widget: that day's start, a weight reading, status,
 * and whether it is today.
 */
package com.Belnofen.WoodenLetter.app.widget.weight

data class WeightWidgetDay(
    val index: Int,
    val dayStartMillis: Long,
    val weightKg: Double?,
    val measuredAtMillis: Long?,
    val state: RecordStatus,
    val isToday: Boolean,
    val firstWeightKg: Double?,
    val firstMeasuredAtMillis: Long?
)
