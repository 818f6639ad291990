/*
 * Saves one BillEntity through BookkeepingRepository and reports the result only through the view
 * model's state. The state becomes SAVED on success, ERROR on failure, or STALE when the save is
 * cancelled.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import java.util.concurrent.CancellationException

class SaveRecordCoroutine(
    private val bookkeepingEditViewModel: BookkeepingEditViewModel,
    private val bookkeepingRepository: BookkeepingRepository,
    private val bookkeepingRecord: BillEntity
) {
    suspend fun save() {
        try {
            // A new bill is inserted (saved when the returned id is positive), an existing one is updated
            val saved = if (bookkeepingEditViewModel.existingBill == null) {
                bookkeepingRepository.runOnAccount { bookkeepingRepository.store.insertRecord(bookkeepingRecord) } > 0L
            } else {
                bookkeepingRepository.runOnAccount { bookkeepingRepository.patch(bookkeepingRecord) }
            }
            bookkeepingEditViewModel.state.value = if (saved) LoadState.SAVED else LoadState.ERROR
        } catch (e: CancellationException) {
            bookkeepingEditViewModel.state.value = LoadState.STALE
            throw e
        } catch (e: Exception) {
            // Any other failure is swallowed here and shown only as ERROR.
            bookkeepingEditViewModel.state.value = LoadState.ERROR
        }
    }
}
