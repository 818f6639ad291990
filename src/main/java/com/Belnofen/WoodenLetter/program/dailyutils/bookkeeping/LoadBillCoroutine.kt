/*
 * Loads a stored bill and copies it into the edit view model, reporting the outcome through its
 * state. Cancellation sets STALE and is rethrown, any other failure or an absent record sets
 * MISSING, and READY is set once the fields and any saved draft are in place.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.os.Bundle
import app.util.CommonUtils2
import java.util.concurrent.CancellationException

internal suspend fun loadBill(
    viewModel: BookkeepingEditViewModel,
    store: BookkeepingRepository,
    recordId: Long,
    saved: Bundle?
) {
    // Declared outside the try so the second block can read it, and assigned once because the
    // failure paths return or throw.
    val bill: BookkeepingRecord?
    try {
        bill = store.runOnAccount(QueryTask(store, recordId, 1)) as BookkeepingRecord?
    } catch (e: CancellationException) {
        viewModel.state.value = LoadState.STALE
        throw e
    } catch (e: Exception) {
        viewModel.state.value = LoadState.MISSING
        return
    }
    try {
        if (bill == null) {
            // No record for this id.
            viewModel.state.value = LoadState.MISSING
            return
        }
        val originalCategory = bill.categoryId
        viewModel.existingBill = bill
        viewModel.type = bill.recordType
        // The lookup may resolve to another id, e.g. 17 to 3, and then a copy carrying 17 and the
        // stored name replaces it.
        var category = CommonUtils2.findBookkeepingType(viewModel.type, originalCategory)
        // Keep the record's own category id when the found category has another one.
        if (category.id != originalCategory) category = BookkeepingCategory.withIdAndName(category, originalCategory, bill.categoryName)
        viewModel.category = category
        viewModel.timestamp = bill.timestamp
        viewModel.note = bill.note
        // The stored amount loads before the draft restore, so restored input can override it.
        viewModel.amountInput.loadCent(bill.amountCent)
        // Restore unsaved input from the saved state.
        viewModel.restoreDraft(saved)
        // READY is set last, so observers only see fully populated fields.
        viewModel.state.value = LoadState.READY
    } catch (e: CancellationException) {
        viewModel.state.value = LoadState.STALE
        throw e
    } catch (e: Exception) {
        viewModel.state.value = LoadState.MISSING
    }
}
