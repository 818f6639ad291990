package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import android.content.Context

/**
 * Reads the records from a new WeightDatabase, which use closes afterwards even when loading
 * throws.
 */
suspend fun loadRecords(context: Context): ArrayList<WeightRecord> = WeightDatabase(context).use { it.loadRecords() as ArrayList<WeightRecord> }
