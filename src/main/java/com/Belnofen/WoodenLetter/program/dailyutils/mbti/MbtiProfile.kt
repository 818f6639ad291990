package com.Belnofen.WoodenLetter.program.dailyutils.mbti

import com.Belnofen.WoodenLetter.R

data class MbtiProfile(
    val code: String,
    val name: String,
    val subtitle: String,
    val summary: String,
    val strengths: List<String>,
    val weaknesses: List<String>,
    val workStyle: String,
    val relationshipStyle: String,
    val relationshipPattern: String,
    val idealPartnerProfile: String,
    val suitableCareers: String,
    val iconRes: Int = R.drawable.ic_mbti_mbe_intj
)
