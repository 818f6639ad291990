/*
 * Runs the archived-record delete on the IO dispatcher in the view model's scope, then publishes
 * the result through uiState and saved state.
 */
package com.Belnofen.WoodenLetter.daily

import androidx.lifecycle.viewModelScope
import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ArchivedRecordViewModel.deleteRecord() {
    viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) { DeleteHabitDayAction(this@deleteRecord).deleteHabitDay() }
            // Persisting the flag keeps a recreated view model from offering the delete again.
            savedStateHandle["deleted"] = true
            uiState.value = ArchivedDeleteState(deleted = true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            uiState.value = ArchivedDeleteState(error = if (e is DailyStateException) R.string.dd_conflict else R.string.dd_error)
        }
    }
}
