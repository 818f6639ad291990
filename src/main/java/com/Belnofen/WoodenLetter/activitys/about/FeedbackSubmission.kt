/*
 * Carries one feedback entry: required content, optional images, contact and uid.
 */
package com.Belnofen.WoodenLetter.activitys.about

data class FeedbackSubmission(
    val content: String,
    val images: String?,
    val contact: String?,
    val uid: String?,
)
