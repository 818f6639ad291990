/*
 * Immutable record of one decision prompt: id and title are required, and every other field is
 * nullable and defaults to null, with @Keep retaining it under code shrinking.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import androidx.annotation.Keep

@Keep
data class DecisionPrompt(
    val id: String,
    val title: String,
    val description: String? = null,
    val text: String? = null,
    val displayName: String? = null,
    val province: String? = null,
    val destinationType: String? = null,
    val sourceUrls: List<String>? = null,
    val sourceIndex: Int? = null
)
