/*
 * One question with two options, tied to an MbtiDimension.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.mbti

data class MbtiQuestion(
    val id: Int,
    val dimension: MbtiDimension,
    val text: String,
    val optionA: MbtiOption,
    val optionB: MbtiOption
)
