/*
 * Holds a note's style ranges, of unchecked element type, and an optional typing size.
 */
package com.Belnofen.WoodenLetter.daily

internal data class NoteStyleDocument(val ranges: List<*>, val typingSp: Float?)
