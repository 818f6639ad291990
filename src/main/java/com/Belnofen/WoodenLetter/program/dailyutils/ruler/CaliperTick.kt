package com.Belnofen.WoodenLetter.program.dailyutils.ruler

/** One tick of the caliper's scale: x position in px, level 0 minor, 1 middle, 2 major, and its label. */
data class CaliperTick(val position: Float, val level: Int, val label: String?)
