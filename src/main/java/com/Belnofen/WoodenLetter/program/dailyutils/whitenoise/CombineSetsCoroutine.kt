package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

/**
 * A positional pass-through, so the argument order must match WhitenoisePlaybackState's constructor.
 */
internal fun combineSets(
    a: Set<String>, na: Set<String>, m: Boolean
) = WhitenoisePlaybackState(a, na, m)
