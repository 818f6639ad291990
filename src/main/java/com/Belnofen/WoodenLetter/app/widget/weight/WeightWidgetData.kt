package com.Belnofen.WoodenLetter.app.widget.weight

import android.content.Context
import app.math.ToolUtils
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.WeightDatabase
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.WeightRecord
import java.util.TimeZone

/** Reads the BMI calculator's weight records into the snapshot that the weight widgets show. */
object WeightWidgetData {
    fun loadSnapshot(context: Context, now: Long = System.currentTimeMillis()): WeightWidgetSnapshot {
        // An unreadable database counts as no records.
        val records = runCatching {
            WeightDatabase(context.applicationContext).use { it.loadRecords() }.filterIsInstance<WeightRecord>()
        }.getOrDefault(emptyList())
        return ToolUtils.buildWeightReport(records, now, TimeZone.getDefault())
    }
}
