/*
 * Picks an option index at random, either uniformly or in proportion to each option's weight,
 * using a caller-supplied random function whose result is clamped into the valid range.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

object DecisionSelection {
    fun pick(
        options: List<Decisions.OptionsDTO>,
        useWeight: Boolean,
        nextRandomInt: (Int) -> Int
    ): Int {
        if (options.isEmpty())
            // Returns without calling nextRandomInt.
            return 0
        if (!useWeight)
            return nextRandomInt(options.size).coerceIn(options.indices)
        // Each index repeats weight times, and weights below 1 count as 1. For example, weights 3
        // and 0 give [0,0,0,1], so index 0 wins three draws in four.
        val weightedSet = buildList {
            options.forEachIndexed { index, option ->
                repeat(option.weight.coerceAtLeast(1)) {
                    add(index)
                }
            }
        }
        return weightedSet[nextRandomInt(weightedSet.size).coerceIn(weightedSet.indices)]
    }
}
