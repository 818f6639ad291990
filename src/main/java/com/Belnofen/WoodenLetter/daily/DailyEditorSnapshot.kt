/*
 * Bundles two strings, a note text style, and start and end values.
 */
package com.Belnofen.WoodenLetter.daily

data class DailyEditorSnapshot(
    val first: String,
    val second: String,
    val style: NoteTextStyle,
    val start: Int,
    val end: Int
)
