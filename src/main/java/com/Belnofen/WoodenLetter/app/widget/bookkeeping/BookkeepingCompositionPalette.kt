package com.Belnofen.WoodenLetter.app.widget.bookkeeping

/**
 * colors is an IntArray, so the generated equals compares it by reference, not by content.
 */
internal data class BookkeepingCompositionPalette(val colors: IntArray, val emptyRing: Int)
