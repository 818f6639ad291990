/*
 * Runs a habit archive update on the IO dispatcher, then saves the editor state as saved or with
 * an error, clearing the pending archive request either way.
 */
package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun archiveHabitAction(viewModel: HabitEditorViewModel, s: DailyHabitCreateState, request: DailyHabitArchiveRequest, keep: Boolean) {
    try {
        withContext(Dispatchers.IO) {
            archiveHabitWorker(viewModel, request, keep)
        }
        viewModel.saveState(s.copy(saved = true, archiveRequest = null))
    } catch (error: CancellationException) {
        // Rethrown so that cancellation is not reported as an error.
        throw error
    } catch (error: Exception) {
        viewModel.saveState(s.copy(archiveRequest = null, error = if (error is DailyStateException) R.string.dd_conflict else R.string.dd_error))
    }
}
