package com.Belnofen.WoodenLetter.program.dailyutils.mbti

import org.junit.Assert.assertEquals
import org.junit.Test

/** D11: the type code, the per-pair ratios and the profile that the MBTI report shows. */
class MbtiScoringEngineTest {

    @Test
    fun allSecondOptionsGiveInfpWithItsProfile() {
        val result = MbtiScoringEngine.calculateResult(IntArray(93) { 2 })
        assertEquals("INFP", result.code)
        assertEquals(listOf(0, 100, 0, 100), listOf(result.eRatio, result.iRatio, result.sRatio, result.nRatio))
        assertEquals(MbtiScoringEngine.getProfileByCode("infp").name, result.title)
        assertEquals("INFP", result.profile.code)
    }

    @Test
    fun ratiosTruncateAndTiesGoToTheFirstLetter() {
        // Questions 1, 5 and 9 ask extraversion/introversion; everything else is unanswered.
        val result = MbtiScoringEngine.calculateResult(intArrayOf(1, 0, 0, 0, 1, 0, 0, 0, 2))
        assertEquals("ESTJ", result.code)
        assertEquals(66, result.eRatio)
        assertEquals(34, result.iRatio)
        assertEquals(2, result.eScore)
        assertEquals(100, result.nRatio)
    }
}
