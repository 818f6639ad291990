/*
 * Holds an optional active record, the history entries, and an invalid-active flag.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

internal data class Session(
    val active: Record?,
    val history: List<ProtractorHistoryEntry>,
    val invalidActive: Boolean,
)
