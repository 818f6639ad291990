package com.Belnofen.WoodenLetter.daily

/** [index] kept within 0..text.length, so it is a valid selection position in [text]. */
fun clampIndex(text: CharSequence, index: Int): Int = index.coerceIn(0, text.length)

/**
 * True when [index] falls between the high and the low surrogate of one pair, so a selection edge
 * there would split the character. For example, with a pair at 4..5, index 5 is inside it.
 */
fun isSurrogatePairAt(text: CharSequence, index: Int): Boolean =
    index > 0 && index < text.length && Character.isHighSurrogate(text[index - 1]) &&
        Character.isLowSurrogate(text[index])
