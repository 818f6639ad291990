package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import java.util.concurrent.CancellationException

/**
 * 把已删除的账单恢复，并通过 snackbar 提示结果。
 */
suspend fun BookkeepingBillsController.restoreArchivedBillJob(archived: DeletedBill) {
    try {
        // A result of false means restoreBill did not restore the bill.
        val restored = repository.run { it.restoreBill(archived.id) }
        if (restored) {
            showSnackbar("已恢复账单")
        } else {
            // 已被恢复或已被变更
            showSnackbar("账单已恢复或已变化")
        }
    } catch (ce: CancellationException) {
        // Cancellation is rethrown so it propagates instead of showing a failure message.
        throw ce
    } catch (e: Exception) {
        showSnackbar("恢复失败，请在最近删除中重试")
    }
}
