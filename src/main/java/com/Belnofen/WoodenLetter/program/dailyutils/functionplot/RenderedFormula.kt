/*
 * Carries one formula's id and list position with its plot source or an error text.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.PlotSource

internal data class RenderedFormula(val id: String, val index: Int, val result: PlotSource?, val error: String?)
