/*
 * Handles the results of repository work for FinanceViewModel, and the constructor's mode picks
 * the branch. Mode 0 reads the plans for the view model's tool straight from a PlanRepository. The
 * other modes unbox a ManageEvent outcome, update the view model's storage flag, message or saved
 * list, and return UnitResult.INSTANCE. The view model passes mode 2 when it saves a draft in the
 * background.
 */
package app.finance

import com.Belnofen.WoodenLetter.R
import blocks.ActionHandler
import outcome.Failure
import outcome.ManageEvent
import outcome.UnitResult

class FinanceCallback(
    private val viewModel: FinanceViewModel,
    private val mode: Int,
) : ActionHandler {
    override fun invoke(value: Any?): Any =
        when (mode) {
            0 ->
                (value as PlanRepository).plansForTool(viewModel.tool)

            1 ->
                (value as ManageEvent).unbox().also { outcome ->
                    if (outcome !is Failure) {
                        // A successful outcome clears the failure flag, so a later error is
                        // reported again instead of being skipped by reportStorageError(false).
                        viewModel.storageFailed = false
                    }
                    val error = ManageEvent.exceptionOrNull(outcome)
                    if (error != null) {
                        viewModel.reportStorageError(false)
                    }
                }.let { UnitResult.INSTANCE }

            2 ->
                (value as ManageEvent).unbox().also { outcome ->
                    if (outcome !is Failure) {
                        viewModel.storageFailed = false
                    }
                    val error = ManageEvent.exceptionOrNull(outcome)
                    if (error != null) {
                        viewModel.reportStorageError(false)
                    }
                }.let { UnitResult.INSTANCE }

            else ->
                (value as ManageEvent).unbox().also { outcome ->
                    if (outcome !is Failure) {
                        // On success the outcome is cast to the saved-plan list, which replaces
                        // savedEntries before the saved message is shown.
                        @Suppress("UNCHECKED_CAST")
                        viewModel.savedEntries = outcome as List<FinancialSavedPlan>
                        viewModel.messageResId = R.string.finance_saved_ok
                        viewModel.signalRefresh()
                    }
                    val error = ManageEvent.exceptionOrNull(outcome)
                    if (error != null) {
                        // Passing true reports even when a failure is already flagged, so the
                        // storage message replaces the saved message.
                        viewModel.reportStorageError(true)
                    }
                }.let { UnitResult.INSTANCE }
        }
}
