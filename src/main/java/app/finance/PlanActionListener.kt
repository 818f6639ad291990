/*
 * Handles a button press in saved-plan dialogs, with mode choosing the action. Mode 0 loads the
 * plan into the view model as the draft for its own input mode. Mode 1 opens a confirmation dialog
 * whose positive button is a new listener in mode 2 for the same plan. Any other mode queues
 * FinanceEntryAction for the plan id on PlanLoader's background executor, so that step runs only
 * after the user confirms.
 */
package app.finance

import android.content.DialogInterface
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.daily.DailyLambda

class PlanActionListener(
    private val owner: FinancialCalculatorFragment,
    private val plan: FinancialSavedPlan,
    private val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        when (mode) {
            0 -> {
                val model = owner.getViewModel()
                val snapshot = plan.snapshot
                // Only plans of the currently selected tool can be loaded.
                if (snapshot.input.tool != model.tool) return
                val input = snapshot.input
                val draft = FinancialDraft(input, snapshot)
                val planMode = input.mode
                // The draft is keyed by the plan's own mode, so loading it replaces that mode's
                // draft and then makes it the selected one, rather than writing into whichever
                // mode was showing.
                model.drafts[planMode] = draft
                model.selectedKey = planMode
                model.saveDraft(draft)
                model.editCount++
                model.signalRefresh()
            }
            1 -> {
                val activity = owner.requireActivity()
                owner.showDialog(
                    AppDialogBuilder(activity).apply {
                        setTitle(R.string.finance_delete)
                        setMessage(owner.getString(R.string.finance_delete_confirm, plan.name))
                        // Chaining to a mode 2 listener means the background step in the last
                        // branch only runs from this confirmation.
                        setPositiveButton(
                            R.string.finance_delete,
                            PlanActionListener(owner, plan, 2)
                        )
                        setNegativeButton(android.R.string.cancel, null)
                    },
                    "plans"
                )
            }
            else -> {
                val model = owner.getViewModel()
                val id = plan.id
                val publisher = FinanceDialogAction(owner, 2)
                // When autoSave is false, the confirmed press has no effect here.
                if (model.autoSave) {
                    PlanLoader.runInBackground(
                        model.getApplication(),
                        FinanceEntryAction(id, model),
                        DailyLambda(model, 24, publisher)
                    )
                }
            }
        }
    }
}
