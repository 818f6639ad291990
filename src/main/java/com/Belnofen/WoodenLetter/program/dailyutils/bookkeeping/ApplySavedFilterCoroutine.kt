/*
 * Overwrites a saved filter's criteria with the snapshot, selects it and reloads. A
 * BookkeepingStateException opens the member prompt, and any other failure shows a toast.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException

internal suspend fun BookkeepingSavedFiltersController.applySavedFilter(
    item: SavedRecordFilter,
    snapshot: RecordsFilter,
) {
    try {
        memberGate.updateFilterCriteria(item.id, snapshot)
        selectedFilterId = item.id
        reload()
        showToast(R.string.bk_filter_saved)
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled coroutine is not reported as a write failure.
        throw e
    } catch (_: BookkeepingStateException) {
        BookkeepingPremiumUi.requireMember(activity, R.string.bk_filter_member_message)
    } catch (_: Exception) {
        showToast(R.string.bk_filter_write_failed)
    }
}
