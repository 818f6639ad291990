package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.CancellationException

internal suspend fun BookkeepingBudgetActivity.saveBudget(
    budget: CategoryBudget,
    previous: String?,
    sheet: BookkeepingSheet,
    inputLayout: TextInputLayout,
    save: MaterialButton,
    amount: TextInputEditText,
    categoryButton: MaterialButton
) {
    try {
        store.saveBudget(budget, previous != null, previous)
        // The save suspends, so the UI is touched only if the session is still valid afterwards.
        if (isSessionValid()) {
            sheet.dialog.dismiss()
            loadBudgets()
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the generic Exception catch below cannot swallow it.
        throw e
    } catch (_: BookkeepingArgumentException) {
        if (isSessionValid()) inputLayout.error = getString(R.string.bkp_budget_duplicate)
    } catch (_: BookkeepingStateException) {
        if (isSessionValid()) ensureMembership()
    } catch (_: Exception) {
        if (isSessionValid()) inputLayout.error = getString(R.string.bkp_load_failed)
    } finally {
        // Runs on every outcome, cancellation included, so the controls are always re-enabled.
        // Amount and category stay editable only for premium members.
        save.isEnabled = true
        amount.isEnabled = BookkeepingMembership.isPremium()
        categoryButton.isEnabled = amount.isEnabled
        save.setText(if (amount.isEnabled) R.string.bkp_save else R.string.bkp_edit)
    }
}
