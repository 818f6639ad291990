package com.Belnofen.WoodenLetter.program.dailyutils.bigwater

/**
 * 题目实体
 * @param id 题目编号
 * @param title 题目标题
 * @param text 题目题干内容
 * @param options 选项列表
 */
data class BigWaterQuestion(
    val id: Int,
    val title: String,
    val text: String,
    val options: List<BigWaterOption>
)
