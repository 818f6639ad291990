package com.Belnofen.WoodenLetter.program.efficiency.print

/** One page break of a long image: the pixel row where the next page starts. */
data class PrintCut(val row: Int)
