/*
 * Holds exactly seven widget days (checked in init) plus the update time and zone. It derives
 * today's recorded weight and that weight's change.
 */
package com.Belnofen.WoodenLetter.app.widget.weight

import java.util.ArrayList

data class WeeklyWeightWidgetSnapshot(
    val days: ArrayList<WeightWidgetDay>,
    val updatedAtMillis: Long,
    val timeZoneId: String,
    val precedingWeightKg: Double?,
) {
    init {
        require(days.size == 7)
    }

    val latestWeight: Double?
        get() = days.firstOrNull { it.isToday && it.state == RecordStatus.RECORDED }?.weightKg

    val weightChangeKg: Double?
        get() {
            val latest = latestWeight ?: return null
            // The baseline is firstWeightKg of the first recorded day in list order. The change is
            // null if no day is recorded.
            val weekAverage = days.filter { it.state == RecordStatus.RECORDED }.firstOrNull()?.firstWeightKg
            return weekAverage?.let { latest - it }
        }
}
