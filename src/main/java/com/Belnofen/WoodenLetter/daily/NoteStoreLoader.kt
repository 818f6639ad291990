/*
 * Looks up one daily item by id in the activity's note repository and returns null when none is
 * found.
 */
package com.Belnofen.WoodenLetter.daily

internal class NoteStoreLoader(
    private val activity: DailyNotePreviewActivity,
    private val id: String,
) {
    fun run(): DailyItem? {
        return activity.noteRepository.findItem(id)
    }
}
