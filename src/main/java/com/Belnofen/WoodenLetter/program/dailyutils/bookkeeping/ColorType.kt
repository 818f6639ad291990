package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

/** The ledger's two text colours: bk_text_primary and bk_text_secondary. */
enum class ColorType {
    TEXT_PRIMARY, TEXT_SECONDARY
}
