package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException

internal suspend fun BookkeepingSavedFiltersController.loadFilters() {
    try {
        val state = memberGate.loadState()
        // An empty list always clears the selection.
        savedFilters = state.savedFilters
        // Drop the selection when the selected filter is no longer in the list.
        if (!savedFilters.any { it.id == selectedFilterId }) {
            selectedFilterId = null
        }
        notifySelectedFilter()
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        // On failure the previous list and selection are kept as they were.
        showToast(R.string.bk_filter_load_failed)
    }
}
