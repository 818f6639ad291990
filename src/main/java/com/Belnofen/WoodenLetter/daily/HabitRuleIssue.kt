/*
 * Pairs a habit id with a string code in a value-equal record.
 */
package com.Belnofen.WoodenLetter.daily

data class HabitRuleIssue(
    val habitId: String,
    val code: String
)
