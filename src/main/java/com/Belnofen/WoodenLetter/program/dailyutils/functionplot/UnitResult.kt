package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

/** A point of the plot plane after the view's projection. */
data class UnitResult(val x: Double, val y: Double)
