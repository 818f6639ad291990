/*
 * Holds one personality type's texts, its strength and weakness lists and an avatar drawable; the
 * getters below have no backing fields, so each read returns the matching constructor value.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.mbti

import com.Belnofen.WoodenLetter.R

data class MbtiProfile(
    val code: String,
    val name: String,
    val subtitle: String,
    val description: String,
    val strengths: List<String>,
    val weaknesses: List<String>,
    val suitableJobs: String,
    val loveStyle: String,
    val intimateRelationship: String,
    val bestMatch: String,
    val jobTitles: String,
    val avatarRes: Int = R.drawable.ic_mbti_mbe_intj
) {
    // The report reads the profile under these names.
    val summary get() = description
    /**
     * Returns suitableJobs; the jobTitles text is reached through suitableCareers instead.
     */
    val workStyle get() = suitableJobs
    val relationshipStyle get() = loveStyle
    val relationshipPattern get() = intimateRelationship
    val idealPartnerProfile get() = bestMatch
    val suitableCareers get() = jobTitles
    val iconRes get() = avatarRes
}
