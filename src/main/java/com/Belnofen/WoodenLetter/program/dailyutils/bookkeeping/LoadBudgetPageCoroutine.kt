/*
 * Fetches the requested month's budgets from store and passes them through repository.saveRecords.
 * The result is shown only if the session is still valid and the activity still displays that
 * month. On failure, the page body is replaced by a message and a retry button wired to
 * loadBudgets.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException

internal suspend fun BookkeepingBudgetActivity.loadBudgetPage(requestedYear: Int, requestedMonth: Int) {
    try {
        val records = store.loadBudgets(requestedYear, requestedMonth)
        val saved = repository.saveRecords(requestedYear, requestedMonth, records)
        if (!isSessionValid()) return
        // If the month changed during loading, stale data would overwrite the newer page.
        if (year != requestedYear || month != requestedMonth) return
        budget = saved
        populateBudgetPage()
        if (editorRestored || editorShown) {
            // Clearing the flag means a restored editor is reopened only once.
            editorRestored = false
            showEditorSheet()
        }
    } catch (error: CancellationException) {
        // Cancellation is rethrown so the coroutine stops rather than showing the failure UI.
        throw error
    } catch (error: Exception) {
        if (!isSessionValid()) return
        page.body.removeAllViews()
        page.body.addView(BookkeepingPremiumUi.createTextView(this, getString(R.string.bkp_load_failed)))
        page.body.addView(BookkeepingPremiumUi.createButton(this, getString(R.string.bkp_retry), "bk_budget_retry", false, ::loadBudgets))
    }
}
