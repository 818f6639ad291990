package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

/** How a grid cell's colour is taken from its source pixels. */
enum class ColorMode { DOMINANT, AVERAGE, TRUE_COLOR, HIGH_FIDELITY }
