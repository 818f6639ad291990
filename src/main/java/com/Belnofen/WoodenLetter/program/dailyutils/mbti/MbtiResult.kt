/*
 * Holds a test outcome: a type code with title and tagline, a score and a ratio for each of the
 * eight letters E, I, S, N, T, F, J and P, and a profile.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.mbti

data class MbtiResult(
    val code: String,
    val title: String,
    val tagline: String,
    val eScore: Int,
    val iScore: Int,
    val sScore: Int,
    val nScore: Int,
    val tScore: Int,
    val fScore: Int,
    val jScore: Int,
    val pScore: Int,
    val eRatio: Int,
    val iRatio: Int,
    val sRatio: Int,
    val nRatio: Int,
    val tRatio: Int,
    val fRatio: Int,
    val jRatio: Int,
    val pRatio: Int,
    val profile: MbtiProfile,
)
