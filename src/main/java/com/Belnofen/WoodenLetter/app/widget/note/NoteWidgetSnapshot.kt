/*
 * Immutable value holding a note widget's note id, title and optional daily item.
 */
package com.Belnofen.WoodenLetter.app.widget.note

import com.Belnofen.WoodenLetter.daily.DailyItem

data class NoteWidgetSnapshot(
    val noteId: String?,
    val title: String,
    val item: DailyItem?,
)
