package com.Belnofen.WoodenLetter.daily

/**
 * The registry requires a unique id and a non-empty list whose icons carry this id.
 */
data class HabitIconPack(
    val id: String,
    val icons: List<HabitIcon>,
) {
    /** The pack's id, under the name its callers read. */
    val packId: String get() = id
}
