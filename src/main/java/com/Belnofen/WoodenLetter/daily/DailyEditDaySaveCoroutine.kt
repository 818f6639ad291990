/*
 * Writes a day's changes through DailyRepository on the IO dispatcher, then reports the outcome as
 * a copy of originalState with busy cleared.
 */
package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DailyViewModel.saveDailyEditDay(
    originalState: DailyDayEditState,
    changes: List<DailyDayChange>
) {
    try {
        withContext(Dispatchers.IO) {
            DailyRepository.applyChanges(
                AppContainer.from(getApplication()),
                changes
            )
        }
        updateDayEdit(originalState.copy(busy = false, saved = true, error = null))
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        val message = if (error is DailyStateException) {
            R.string.dd_conflict
        } else {
            R.string.dd_error
        }
        updateDayEdit(originalState.copy(busy = false, error = message))
    }
}
