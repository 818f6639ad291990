/*
 * Records that a note id is moved from one integer id to another.
 */
package com.Belnofen.WoodenLetter.app.widget.note

internal data class NoteOrphanMove(
    val fromId: Int,
    val toId: Int,
    val noteId: String
)
