package com.Belnofen.WoodenLetter.daily

/** A source of random numbers handed to a game: [random] draws them, [kind] names the game's use. */
class RandomSource(val kind: Int, val random: Any?)
