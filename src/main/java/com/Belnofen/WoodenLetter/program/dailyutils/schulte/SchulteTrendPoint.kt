package com.Belnofen.WoodenLetter.program.dailyutils.schulte

/** One day of the training chart: completed runs, their mean time (null without runs) and the day's label. */
data class SchulteTrendPoint(val count: Int, val meanMillis: Long?, val label: String) {
    val elapsedMillis: Long? get() = meanMillis
}
