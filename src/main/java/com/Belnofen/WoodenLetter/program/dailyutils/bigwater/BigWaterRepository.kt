package com.Belnofen.WoodenLetter.program.dailyutils.bigwater

import java.util.Locale

/**
 * The lab's data in its plainest form: one personality per trait, a short questionnaire whose
 * options add to traits, the scoring and the savings calculator.
 */
object BigWaterRepository {
    /** One personality per trait; its id is the trait's name. */
    val personalities: Map<BigWaterTrait, BigWaterPersonality> = BigWaterTrait.values().associateWith { trait ->
        BigWaterPersonality(
            id = trait.name,
            name = trait.title + "型喝水人",
            attributeLabel = trait.title,
            motto = "多喝水",
            tagline = "你是" + trait.title + "型喝水人",
            description = "你的喝水习惯以" + trait.title + "为主。",
            roast = "再" + trait.title + "也要记得喝水。",
            declaration = "我是" + trait.title + "型喝水人"
        )
    }

    private fun option(id: Int, text: String, vararg traits: BigWaterTrait) = BigWaterOption(id, text, traits.associateWith { 1 })

    val questions: List<BigWaterQuestion> = listOf(
        BigWaterQuestion(1, "Q1", "渴了的时候你会？", listOf(
            option(1, "接一杯白开水", BigWaterTrait.PRAGMATIC, BigWaterTrait.MINIMALIST),
            option(2, "一口气喝完一大瓶", BigWaterTrait.GULPING),
            option(3, "泡一杯温热的养生茶", BigWaterTrait.WELLNESS),
            option(4, "算好今天还差多少毫升", BigWaterTrait.RATIONAL)
        )),
        BigWaterQuestion(2, "Q2", "你最喜欢的水温是？", listOf(
            option(1, "加满冰块", BigWaterTrait.ICE),
            option(2, "常温就好", BigWaterTrait.HAPPY),
            option(3, "四十五度温水", BigWaterTrait.WELLNESS),
            option(4, "无所谓，能喝就行", BigWaterTrait.PRAGMATIC)
        )),
        BigWaterQuestion(3, "Q3", "你的水杯是？", listOf(
            option(1, "颜值很高的玻璃杯", BigWaterTrait.EXQUISITE),
            option(2, "两升的大水壶", BigWaterTrait.GULPING),
            option(3, "没有固定的杯子", BigWaterTrait.MINIMALIST, BigWaterTrait.HAPPY),
            option(4, "带刻度的计量杯", BigWaterTrait.RATIONAL)
        )),
        BigWaterQuestion(4, "Q4", "朋友请你喝饮料，你会？", listOf(
            option(1, "要一杯冰美式", BigWaterTrait.ICE, BigWaterTrait.EXQUISITE),
            option(2, "只要一瓶矿泉水", BigWaterTrait.MINIMALIST),
            option(3, "随便，都可以", BigWaterTrait.HAPPY),
            option(4, "先看配料表", BigWaterTrait.RATIONAL, BigWaterTrait.WELLNESS)
        ))
    )

    val totalQuestionsCount: Int
        get() = questions.size

    /**
     * Adds up the traits of the chosen option of every question (0 means unanswered); the trait with
     * the highest sum wins, the earlier trait on a tie.
     */
    fun calculateResult(answers: IntArray): BigWaterPersonality {
        val sums = IntArray(BigWaterTrait.values().size)
        questions.forEachIndexed { index, question ->
            val chosen = question.options.firstOrNull { it.optionId == answers.getOrElse(index) { 0 } } ?: return@forEachIndexed
            chosen.scores.forEach { (trait, score) -> sums[trait.ordinal] += score }
        }
        val best = sums.indices.maxByOrNull { sums[it] } ?: 0
        return personalities.getValue(BigWaterTrait.values()[best])
    }

    /**
     * Daily money spent on drinks less that spent on plain water, over a month (30 days) and a year
     * (365 days); input that is not a number counts as 0.
     */
    fun calculateSavings(dailyDrinkStr: String, dailyWaterStr: String): SavingsResult {
        val drink = dailyDrinkStr.trim().toDoubleOrNull() ?: 0.0
        val water = dailyWaterStr.trim().toDoubleOrNull() ?: 0.0
        val daily = (drink - water).coerceAtLeast(0.0)
        val annual = daily * 365
        return SavingsResult(
            dailyDrink = drink,
            dailyWater = water,
            dailySaved = daily,
            monthlySaved = daily * 30,
            annualSaved = annual,
            equivalenceText = String.format(Locale.getDefault(), "改喝白水，一年可省 %.2f 元", annual)
        )
    }
}
