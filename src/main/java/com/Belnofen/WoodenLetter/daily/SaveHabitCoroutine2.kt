/*
 * Runs the habit save on the IO dispatcher, then publishes the outcome as a copy of the state that
 * was passed in. Success clears the error and marks the state saved. A failure stores a string
 * resource chosen by the exception type.
 */
package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HabitEditorViewModel.saveHabit(state: DailyHabitCreateState, finalName: String) {
    try {
        try {
            withContext(Dispatchers.IO) { SaveSkinCoroutine(state, this@saveHabit, finalName).invoke(this) }
            saveState(
                state.copy(
                    error = null,
                    saved = true
                )
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels instead of being reported as
            // a save error.
            throw e
        } catch (e: Exception) {
            // Any exception type not listed falls back to the generic dd_error message.
            val text = when (e) {
                is InvalidDailyArgumentException -> R.string.dd_habit_name_exists
                is DailyStateException -> R.string.dd_conflict
                is DailyStateException2 -> R.string.dd_icon_member_required
                else -> R.string.dd_error
            }
            saveState(
                state.copy(
                    error = text
                )
            )
        }
    } finally {
        // Always leave the busy state, whatever the outcome
        (this@saveHabit.state.value as DailyHabitCreateState?)?.takeIf { it.busy }?.let {
            // This reads the live state value, not the parameter, so it clears busy on whatever
            // was just published. Nothing is written when the state is null or busy is already
            // false.
            saveState(
                it.copy(
                    busy = false
                )
            )
        }
    }
}
