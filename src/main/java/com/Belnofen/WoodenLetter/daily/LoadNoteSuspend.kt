/*
 * Each notes emission goes to NoteOpenTask, and a newer emission cancels unfinished work.
 */
package com.Belnofen.WoodenLetter.daily

import kotlinx.coroutines.flow.collectLatest

private suspend fun DailyNotePreviewActivity.loadNote(id: String) {
    store.notes.collectLatest(NoteOpenTask(this@loadNote, id))
}
