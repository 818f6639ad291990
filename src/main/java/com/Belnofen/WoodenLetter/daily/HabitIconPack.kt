package com.Belnofen.WoodenLetter.daily

/**
 * The registry requires a unique id and a non-empty list whose icons carry this id.
 */
data class HabitIconPack(
    val id: String,
    val icons: List<HabitIcon>,
)
