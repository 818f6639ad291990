/*
 * Derives display values from Schulte records. The lookup helpers map stored codes back to
 * GridSize and GameMode with fixed fallbacks, and buildDailyStats builds a seven-day trend of
 * completed runs. SchulteStats2 holds aggregate figures as a plain data class.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import java.util.Date

internal object SchulteStats {
    /**
     * Any dimension not matching a GridSize falls back to GridSize.NORMAL instead of failing.
     */
    fun playModeFromCode(value: Int): GridSize =
        GridSize.values().firstOrNull { it.dimension == value } ?: GridSize.NORMAL

    fun gridOrderFromKey(key: String): GameMode =
        GameMode.values().firstOrNull { it.key() == key } ?: GameMode.RANDOM

    fun buildDailyStats(records: List<SchulteRecord>): ArrayList<SchulteTrendPoint> {
        val now = System.currentTimeMillis()
        // Days are matched by formatting timestamps as yyyyMMdd in the default time zone, so each
        // record counts toward its local calendar day; labelFormat only affects display.
        val keyFormat = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT)
        val labelFormat = java.text.SimpleDateFormat("MM-dd", java.util.Locale.getDefault())
        val completed = records.filter { it.isCompleted }
        val map = completed.groupBy { keyFormat.format(Date(it.timestamp)) }
        val points = ArrayList<SchulteTrendPoint>()
        // One point per day for the last seven days, oldest first
        for (daysAgo in 6 downTo 0) {
            val cal = java.util.Calendar.getInstance()
            cal.timeInMillis = now
            cal.add(java.util.Calendar.DAY_OF_YEAR, -daysAgo)
            val dayRecords = map[keyFormat.format(cal.time)].orEmpty()
            // average() of an empty list is NaN, and takeIf turns the result into null for days
            // with no completed runs; for example, runs of 3000 and 5000 ms average to 4000.
            val avg = dayRecords.map { it.timeMillis }.average().toLong().takeIf { dayRecords.isNotEmpty() }
            points.add(SchulteTrendPoint(dayRecords.size, avg, labelFormat.format(cal.time)))
        }
        return points
    }
}

data class SchulteStats2(
    val totalTrainings: Int, // 总训练次数
    val completedTrainings: Int, // 已完成训练次数
    val completionRatePercentage: Int, // 完成率百分比
    val avgTimeMs: Long, // 平均用时（毫秒）
    val bestTimeMsMap: Map<String, Long?>, // 最佳完成时间（毫秒）
    val streakDays: Int, // 最近连续训练天数
    val difficultyDistribution: Map<Int, Int>, // 难度分布
    val last7DaysTrend: List<Pair<String, Long>> // 最近 7 日趋势
)
