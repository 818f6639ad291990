package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import java.util.concurrent.CancellationException

/**
 * Deletes the record through the store and mirrors the outcome into the view model's [LoadState].
 */
internal suspend fun deleteBill(viewModel: BookkeepingEditViewModel, store: BookkeepingRepository, record: BookkeepingRecord) {
    try {
        // A result that is not a Boolean fails the cast and ends as ERROR.
        val deleted = store.runOnAccount(
            QueryTask(store, record.id, 2)
        ) as Boolean
        viewModel.state.value = if (deleted) LoadState.DELETED else LoadState.ERROR
    } catch (e: CancellationException) {
        // Marked STALE and rethrown so the coroutine still cancels; this must be caught before
        // Exception.
        viewModel.state.value = LoadState.STALE
        throw e
    } catch (e: Exception) {
        viewModel.state.value = LoadState.ERROR
    }
}
