package com.Belnofen.WoodenLetter.program.dailyutils.bigwater

/**
 * 数据类：存放某次测试的完整记录
 */
data class BigWaterTestRecord(
    val recordId: String,
    val personalityId: String,
    val personalityName: String,
    val tagline: String,
    val timestamp: Long,
    val answersJson: String
)
