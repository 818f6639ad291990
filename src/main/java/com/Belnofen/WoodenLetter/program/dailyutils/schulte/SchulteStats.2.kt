package com.Belnofen.WoodenLetter.program.dailyutils.schulte

/**
 * bestTimeMsMap values are nullable, so a key may hold no best time.
 */
data class SchulteStats(
    val totalTrainings: Int, // 总训练次数
    val completedTrainings: Int, // 已完成训练次数
    val completionRatePercentage: Int, // 完成率百分比
    val avgTimeMs: Long, // 平均用时（毫秒）
    val bestTimeMsMap: Map<String, Long?>, // 最佳完成时间（毫秒）
    val streakDays: Int, // 最近连续训练天数
    val difficultyDistribution: Map<Int, Int>, // 难度分布
    val last7DaysTrend: List<Pair<String, Long>> // 最近 7 日趋势
)
