package com.Belnofen.WoodenLetter.program.dailyutils.bigwater

/**
 * 选项实体，定义该选项的属性和权值
 * @param optionId 选项标识 ID
 * @param text 选项文字内容
 * @param scores 对应的各性格维度增量权重
 */
data class BigWaterOption(
    val optionId: Int,
    val text: String,
    val scores: Map<BigWaterTrait, Int>
)
