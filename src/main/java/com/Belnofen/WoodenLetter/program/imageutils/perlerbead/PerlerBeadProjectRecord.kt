package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 拼豆项目记录数据类
 * 
 * @param id 项目ID
 * @param title 项目标题
 * @param timestamp 时间戳
 * @param gridWidth 网格宽度
 * @param gridHeight 网格高度
 * @param beadCount 豆子数量
 * @param maxColors 最大颜色数量
 * @param colorModeName 颜色模式名称
 * @param paletteJson 调色板颜色JSON数据
 * @param thumbnailFileName 缩略图文件名
 * @param dataFileName 数据文件名
 * @param patternIndicesJson 图案索引JSON数据
 * @param paletteId 颜色集ID
 * @param similarityThreshold 相似度阈值
 */
data class PerlerBeadProjectRecord(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("gridWidth") val gridWidth: Int,
    @SerializedName("gridHeight") val gridHeight: Int,
    @SerializedName("maxColors") val maxColors: Int,
    @SerializedName("colorModeName") val colorModeName: String,
    @SerializedName("paletteJson") val paletteJson: String,
    @SerializedName("thumbnailFileName") val thumbnailFileName: String,
    @SerializedName("dataFileName") val dataFileName: String,
    @SerializedName("patternIndicesJson") val patternIndicesJson: String,
    @SerializedName("paletteId") val paletteId: String,
    @SerializedName("similarityThreshold") val similarityThreshold: Int,
    @SerializedName("beadCount") private val beadCount: Int
) {
    /**
     * 获取豆子总数
     */
    fun getBeadCount(): Int {
        // A negative stored count falls back to the full grid area. For example, beadCount -1 on a
        // 30×20 grid reports 600, while a stored zero stays zero.
        return if (beadCount >= 0) beadCount else gridWidth * gridHeight
    }

    /**
     * 获取格式化的时间字符串
     */
    fun getFormattedTime(): String {
        // The output has no year, and the default time zone applies because none is set. A new
        // formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        return SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(timestamp))
    }
}
