/*
 * Immutable record of one finished decision, used for sharing.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

data class DecisionShareSnapshot(
    val title: String,
    val selectedIndex: Int,
    val result: String
)
