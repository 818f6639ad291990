/*
 * Pairs an answer's display text with the trait it counts toward.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.mbti

data class MbtiOption(val text: String, val trait: MbtiTrait)
