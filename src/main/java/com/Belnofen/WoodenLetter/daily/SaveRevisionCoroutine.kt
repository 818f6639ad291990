/*
 * Writes a habit revision on the IO dispatcher and records the outcome in the editor state. A
 * completed revision is stored as an archive request instead of being applied. Any other result is
 * applied and marked saved. Failures become an error message id.
 */
package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun HabitEditorViewModel.saveRevision(current: DailyHabitCreateState, expected: Long) {
    try {
        val result = withContext(Dispatchers.IO) {
            writeRevision(current, expected)
        }
        // A completed revision becomes the archive request and is not applied, so saved is left
        // unchanged.
        if (result.completedRevision != null) {
            saveState(current.copy(archiveRequest = result))
            return
        }
        // Applying also runs on the IO dispatcher; saved is set only after it returns.
        withContext(Dispatchers.IO) {
            applyRevision(result)
        }
        saveState(current.copy(saved = true))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // A DailyStateException is shown as a conflict; any other exception gets the generic
        // error.
        val message = if (e is DailyStateException) R.string.dd_conflict
        else R.string.dd_error
        saveState(current.copy(error = message))
    }
}
