/*
 * Deletes a bill through the repository and offers an undo snackbar; a null result is treated as a
 * changed record, so the user is warned and the list reloads.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.ClickDispatcher
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.CancellationException

internal suspend fun BookkeepingBillsController.deleteBillSuspend(record: BookkeepingRecord) {
    try {
        val deleted = repository.delete(record.recordId)
        if (deleted == null) {
            showSnackbar("账单已变化，请刷新后重试")
            reloadBills()
            return
        }
        snackbar?.dismiss()
        // Dismisses the previous snackbar so only one shows; 10000 ms overrides LENGTH_LONG, and
        // undo dispatches kind 17 with the deleted record.
        snackbar = Snackbar.make(rootView, "已删除账单", Snackbar.LENGTH_LONG).also {
            it.duration = 10000
            it.setAction("撤销", ClickDispatcher(this, 17, deleted))
            it.show()
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not reported as a failed delete.
        throw e
    } catch (e: Exception) {
        showSnackbar("删除失败，请重试")
    }
}
