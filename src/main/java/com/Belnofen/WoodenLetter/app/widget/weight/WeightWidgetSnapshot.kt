/*
 * Holds everything one weight widget render needs: the latest weight, BMI and status, the changes
 * against earlier records, the alert, a per-day state list, the normal weight range and the time
 * zone.
 */
package com.Belnofen.WoodenLetter.app.widget.weight

import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.WeightRecord
import java.util.ArrayList
import java.util.TimeZone

data class WeightWidgetSnapshot(
    val hasRecord: Boolean,
    val weightKg: Double,
    val heightCm: Double,
    val bmi: Double,
    val status: WeightStatus,
    val deltaKg: Double?,
    val previousMeasuredAtMillis: Long?,
    val previousWeightKg: Double?,
    val windowDeltaKg: Double?,
    val windowRecordedCount: Int,
    val alert: WeightAlert,
    val measuredAtMillis: Long,
    val updatedAtMillis: Long,
    val days: ArrayList<WeightWidgetDay>,
    val normalMinKg: Double,
    val normalMaxKg: Double,
    val timeZoneId: String,
    val precedingRecord: WeightRecord?,
) {
    /**
     * Returns a new list holding only the RECORDED days in their original order, so changing it
     * leaves days untouched.
     */
    fun getRecordedDays(): ArrayList<WeightWidgetDay> {
        return ArrayList(days.filter { it.state == RecordStatus.RECORDED })
    }

    /**
     * TimeZone.getTimeZone falls back to GMT when the id is not recognised.
     */
    fun getTimeZone(): TimeZone = TimeZone.getTimeZone(timeZoneId)
}
