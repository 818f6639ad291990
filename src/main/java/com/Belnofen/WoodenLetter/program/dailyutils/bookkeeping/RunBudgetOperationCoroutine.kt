/*
 * Runs a budget change and then reloads the budgets. If a BookkeepingStateException is thrown,
 * ensureMembership runs instead; any other failure shows a long toast. Each of these follow-ups
 * happens only while the session is valid, and cancellation is always rethrown.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.widget.Toast
import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException

internal suspend fun BookkeepingBudgetActivity.runBudgetOperation(operation: suspend () -> Unit) {
    try {
        operation()
        if (isSessionValid()) loadBudgets()
    } catch (error: CancellationException) {
        throw error
    } catch (error: BookkeepingStateException) {
        if (isSessionValid()) ensureMembership()
    } catch (error: Exception) {
        if (isSessionValid()) {
            Toast.makeText(this, R.string.bkp_load_failed, Toast.LENGTH_LONG).show()
        }
    }
}
