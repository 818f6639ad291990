/*
 * Pairs a habit icon with an IconLookupStatus kept in reason as one value.
 */
package com.Belnofen.WoodenLetter.daily

data class HabitIconDisplay(
    val icon: HabitIcon,
    val reason: IconLookupStatus
)
