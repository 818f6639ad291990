/*
 * Holds one stored test result with its per-letter ratios and raw answers as JSON.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.mbti

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Defaults are evaluated when the record is constructed, so dateString formats the same timestamp
 * held in the record.
 */
data class MbtiHistoryRecord(
    val id: String = java.util.UUID.randomUUID().toString(),
    val timestamp: Long = System.currentTimeMillis(),
    val dateString: String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(timestamp)),
    // 测试结果属性
    val typeCode: String,
    val typeName: String,
    val typeTagline: String,
    val answersJson: String, // 答案数组的 JSON 字符串
    val eRatio: Int,
    val iRatio: Int,
    val sRatio: Int,
    val nRatio: Int,
    val tRatio: Int,
    val fRatio: Int,
    val jRatio: Int,
    val pRatio: Int
)
