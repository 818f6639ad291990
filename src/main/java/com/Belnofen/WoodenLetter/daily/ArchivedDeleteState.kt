/*
 * Immutable state holding busy and deleted flags plus an optional integer error, all defaulting to
 * idle.
 */
package com.Belnofen.WoodenLetter.daily

data class ArchivedDeleteState(val busy: Boolean = false, val deleted: Boolean = false, val error: Int? = null)
