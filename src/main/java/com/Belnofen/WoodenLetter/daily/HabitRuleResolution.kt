/*
 * Carries a nullable WeekdayMask rule alongside a nullable error string.
 */
package com.Belnofen.WoodenLetter.daily

data class HabitRuleResolution(
    val rule: WeekdayMask?,
    val error: String?
)
