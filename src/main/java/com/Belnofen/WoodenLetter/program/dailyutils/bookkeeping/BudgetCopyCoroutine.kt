/*
 * Copies budgets from the month before the requested year and month through the activity's store,
 * then reports the added and skipped counts in a long toast.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.widget.Toast
import com.Belnofen.WoodenLetter.R

/**
 * 预算复制。
 *
 * 参数：
 * @param activity Activity 引用
 * @param requestedYear 年
 * @param requestedMonth 月
 */
internal class BudgetCopyCoroutine(
    private val activity: BookkeepingBudgetActivity,
    private val requestedYear: Int,
    private val requestedMonth: Int
) {
    suspend fun run() {
        val result = activity.store.copyBudgetsFromPreviousMonth(requestedYear, requestedMonth)
        // The copy has already finished here. The toast appears only if the session is still valid
        // after the suspending call.
        if (activity.isSessionValid()) {
            Toast.makeText(activity, activity.getString(R.string.bkp_budget_copy_result, result.added, result.skipped), Toast.LENGTH_LONG).show()
        }
    }
}
