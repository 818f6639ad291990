/*
 * Holds one ruler tick: its x position, an integer type and an optional label.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

data class Tick(
    val x: Float,
    val type: Int,
    val label: String?
)
