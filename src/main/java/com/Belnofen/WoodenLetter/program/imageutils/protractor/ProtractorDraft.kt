/*
 * Holds protractor points plus an optional editingId, defaulting to an empty list and null.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

data class ProtractorDraft(
    val editingId: Long? = null,
    val points: List<ProtractorPoint> = emptyList()
)
