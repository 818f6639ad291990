/*
 * Carries one note's fields for saving; revision and style may be null.
 */
package com.Belnofen.WoodenLetter.daily

data class DailyNoteSaveRequest(
    val id: String,
    val title: String,
    val body: String,
    val revision: Long?,
    val skin: NoteSkinSelection,
    val style: NoteTextStyle?,
    val date: String,
)
