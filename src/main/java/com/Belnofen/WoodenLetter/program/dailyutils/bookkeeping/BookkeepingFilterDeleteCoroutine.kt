/*
 * Deletes a saved filter, clears the selection if it matched, reloads, and shows a toast with the
 * outcome.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException

internal suspend fun BookkeepingSavedFiltersController.deleteFilter(item: SavedRecordFilter) {
    try {
        memberGate.deleteSavedFilter(item.id)
        if (selectedFilterId == item.id) selectedFilterId = null
        reload()
        showToast(R.string.bk_filter_deleted)
    } catch (e: CancellationException) {
        // Rethrown so that cancellation is not reported as a write failure.
        throw e
    } catch (e: Exception) {
        showToast(R.string.bk_filter_write_failed)
    }
}
