package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the selected task in the background and publishes the edit state for
 * it, or a not-found or error message instead. */
internal suspend fun DailyEditViewModel.processTaskSelection(
    selected: DailyTaskCreateState,
) {
    try {
        try {
            val item = withContext(Dispatchers.IO) { loadTask(selected) }
            // Items of other kinds get the same not-found message as a missing item.
            if (item != null && item.kind == "task") {
                publishState(
                    selected.copy(
                        title = item.title, date = item.displayDate,
                        longTerm = false, itemId = item.uid,
                        revision = item.revision, taskTime = item.taskTime,
                    )
                )
            } else {
                publishState(selected.copy(messageRes = R.string.dd_not_found))
            }
        } catch (cancellation: CancellationException) {
            // Rethrown so a cancelled load does not publish an error message.
            throw cancellation
        } catch (exception: Exception) {
            publishState(selected.copy(messageRes = R.string.dd_error))
        }
    } finally {
        // Release the busy flag on any exit.
        state.value?.takeIf(DailyTaskCreateState::busy)?.let {
            // Runs after the publish above, so busy is cleared on the state just published.
            publishState(it.copy(busy = false))
        }
    }
}
