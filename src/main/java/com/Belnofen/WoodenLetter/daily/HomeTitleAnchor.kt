/*
 * Pairs one HabitCheckView tile with an integer top position.
 */
package com.Belnofen.WoodenLetter.daily

internal data class HomeTitleAnchor(val tile: HabitCheckView, val top: Int)
