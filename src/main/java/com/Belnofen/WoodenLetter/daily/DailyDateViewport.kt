/*
 * Holds a date string together with its integer offset from the start.
 */
package com.Belnofen.WoodenLetter.daily

data class DailyDateViewport(val date: String, val offsetFromStart: Int)
