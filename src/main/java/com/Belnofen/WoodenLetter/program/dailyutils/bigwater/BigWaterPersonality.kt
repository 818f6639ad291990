package com.Belnofen.WoodenLetter.program.dailyutils.bigwater

/**
 * 最终得出的人格结果数据结构
 */
data class BigWaterPersonality(
    val id: String,           // 性格唯一标识
    val name: String,         // 人格称号
    val attributeLabel: String, // 属性标签
    val motto: String,        // 标语
    val tagline: String,      // 核心特征一句话
    val description: String,  // 详细解析
    val roast: String,        // 毒舌点评
    val declaration: String,  // 宣言
    val heroBgColorHex: String = "#2D5A46" // 海报主题背景色
)
