/*
 * Reads a date's items on the IO dispatcher and publishes them as a prepared snapshot in the view
 * model's UI state. It clears the loading flag and the error. Results from a superseded request or
 * for a date no longer selected are dropped, and failures become an error message.
 */
package com.Belnofen.WoodenLetter.daily

import app.auth.dialog.TokenStore
import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the items of a date until the loaded data matches the current repository version.
internal suspend fun DailyDateItemsViewModel.loadDailyItem(requestId: Long, date: String) {
    try {
        while (true) {
            val loaded = withContext(Dispatchers.IO) {
                LoadDateCoroutine(this@loadDailyItem, date)
            }
            // A load that finished against an older repository version is thrown away and read
            // again, with no delay between tries.
            if (loaded.version == repository.currentVersion.value) {
                // The generation moves on with each newer request, so only the latest request may
                // publish.
                if (requestId != generation) return
                val current = uiState.value!!
                if (current.selection.date != date) return
                publishState(
                    current.copy(
                        snapshot = store.prepareSnapshot(loaded), loading = false,
                        writing = (store.tokenStore as TokenStore).hasEntries(), error = null
                    )
                )
                return
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation is not turned into an error message.
        throw e
    } catch (e: Exception) {
        if (requestId != generation) return
        val current = uiState.value!!
        publishState(current.copy(loading = false, error = R.string.dd_error))
    }
}
