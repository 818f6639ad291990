/*
 * Checks off the main thread whether the stored daily item already matches the note open in the
 * editor and, if so, commits and closes the editor with a result. Fetch failures are shown as
 * errors and cancellation is rethrown. The saving flag is always cleared, and busy state and the
 * UI are restored unless the note was committed.
 */
package com.Belnofen.WoodenLetter.daily

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DailyEditorCloseCheck(
    private val activity: DailyEditorActivity
) {
    suspend fun run() {
        try {
            // The fetch runs on the IO dispatcher, and withContext resumes in the caller's
            // context, so the comparison below reads the editor's views there.
            val item = withContext(Dispatchers.IO) {
                activity.fetchDailyApp()
            }
            // Close the editor only when the stored note matches what is being edited
            if (
                item?.kind == "note" &&
                item.title == activity.titleInput.text.toString() &&
                item.body == activity.bodyInput.text.toString() &&
                item.noteSkin == activity.noteSkin &&
                item.noteStyle == (activity.noteBodyController?.currentState() ?: NoteTextStyle(null)) &&
                getItemDateString(item) == activity.noteDate &&
                !activity.noteCommitted &&
                !activity.isFinishing &&
                !activity.isDestroyed
            ) {
                // Setting noteCommitted before finishing makes the finally block skip resetting
                // busy and refreshing the UI.
                activity.noteCommitted = true
                activity.busy = true
                activity.finishWithResult()
            }
        } catch (error: CancellationException) {
            // Rethrown so that coroutine cancellation is not reported through showError.
            throw error
        } catch (error: Exception) {
            activity.showError(error)
        } finally {
            activity.noteSaving = false
            if (!activity.noteCommitted) {
                activity.busy = false
                activity.refreshUi()
            }
        }
    }
}
