/*
 * Saves a category budget from the budget sheet as a suspending extension on the activity, then
 * either closes the sheet and reloads or shows an inline error. Each UI step after the store call
 * runs only if checkSession() passes. Whatever the outcome, the finally block restores the form
 * controls.
 */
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
        // A non-null previous marks an edit of an existing budget, so it is passed both as the
        // edit flag and as the value to replace.
        store.saveBudget(budget, previous != null, previous)
        if (checkSession()) {
            sheet.sheet.dismiss()
            loadBudget()
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the broad Exception catch below never turns a cancelled save
        // into a load-failed message.
        throw e
    } catch (_: BookkeepingArgumentException) {
        // An argument error is shown as a duplicate-budget message on the amount field.
        if (checkSession()) inputLayout.error = getString(R.string.bkp_budget_duplicate)
    } catch (_: BookkeepingStateException) {
        if (checkSession()) requireMember()
    } catch (_: Exception) {
        if (checkSession()) inputLayout.error = getString(R.string.bkp_load_failed)
    } finally {
        // Runs on success, failure and cancellation alike. Amount and category stay editable only
        // for premium users, and the button label follows that state.
        save.isEnabled = true
        amount.isEnabled = PremiumGuard.isPremium()
        categoryButton.isEnabled = amount.isEnabled
        save.setText(if (amount.isEnabled) R.string.bkp_save else R.string.bkp_edit)
    }
}
