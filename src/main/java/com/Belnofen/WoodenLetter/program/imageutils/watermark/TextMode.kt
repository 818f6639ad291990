package com.Belnofen.WoodenLetter.program.imageutils.watermark

/** How much room the watermark text gets below it: none, one empty line (NORMAL) or two (BIG). */
enum class TextMode {
    NONE, NORMAL, BIG
}

/** The watermark screen's name for [TextMode]. */
typealias Direction = TextMode
