package com.Belnofen.WoodenLetter.daily

/**
 * What the note preview does once a note task has run: mode 0 (pin or unpin) shows the updated note,
 * mode 1 (delete) closes the screen. A failed task (null) only frees the menu again.
 */
class NoteActionCallback(val activity: DailyNotePreviewActivity, val note: DailyItem, val mode: Int) {
    fun onDone(updated: DailyItem?) {
        activity.setExporting(false)
        if (updated == null) return
        if (mode == 1) {
            activity.finish()
        } else {
            activity.currentNote = updated
            activity.renderPreview()
        }
    }
}
