package com.Belnofen.WoodenLetter.daily

/** How a note paper's middle band extends a long page: a checked tile, a checked repeat, or a mirrored strip. */
enum class RepeatMode {
    REPEAT_VERIFIED_TILE,
    REPEAT_VERIFIED,
    MIRROR_PAPER_STRIP
}
