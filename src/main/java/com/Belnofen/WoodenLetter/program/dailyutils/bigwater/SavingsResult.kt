package com.Belnofen.WoodenLetter.program.dailyutils.bigwater

/**
 * 数据类：存放核算计算后的完整结果
 */
data class SavingsResult(
    val dailyDrink: Double,
    val dailyWater: Double,
    val dailySaved: Double,
    val monthlySaved: Double,
    val annualSaved: Double,
    val equivalenceText: String,
    val youngerYearsText: String = "0 岁",
    val tipMessage: String = ""
)
