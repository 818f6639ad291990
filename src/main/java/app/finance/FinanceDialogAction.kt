/*
 * Runs one of three fragment actions, chosen by caseId, each time it is invoked. Case 0 lists the
 * saved plans in a dialog, or shows a "no plans" message when there are none. Case 1 opens the CPI
 * dialog. Any other id reloads data if the fragment is still attached. Every branch returns Unit.
 */
package app.finance

import blocks.ResultSupplier
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder

class FinanceDialogAction(val fragment: FinancialCalculatorFragment, val caseId: Int) : ResultSupplier {

    override fun invoke(): Any? = when (caseId) {
        0 -> {
            // Does nothing when the fragment is detached or its binding is gone, because
            // requireActivity throws on a detached fragment.
            if (fragment.isAdded && fragment.binding != null) {
                if (fragment.viewModel.savedEntries.isEmpty()) {
                    val dialog = AppDialogBuilder(fragment.requireActivity())
                    dialog.setTitle(R.string.finance_saved_plans)
                    dialog.setMessage(R.string.finance_no_plans)
                    dialog.setPositiveButton(android.R.string.ok, null)
                    fragment.showDialog(dialog, "plans")
                } else {
                    // Takes a snapshot of the entries, so row i of the dialog always maps to
                    // plans[i] for the click listener.
                    val plans = fragment.viewModel.savedEntries.toList()
                    val dialog = AppDialogBuilder(fragment.requireActivity())
                    dialog.setTitle(R.string.finance_saved_plans)
                    // Each row shows the plan name, with its formatted save time on the line
                    // below.
                    val names = plans.map { "${it.name}\n${fragment.formatSavedTime(it.savedAtMillis)}" }.toTypedArray()
                    dialog.setItems(names, OptionClickListener(fragment, 0, plans))
                    dialog.setNegativeButton(android.R.string.cancel, null)
                    fragment.showDialog(dialog, "plans")
                }
            }
            Unit
        }
        1 -> {
            fragment.showCpiDialog()
            Unit
        }
        else -> {
            if (fragment.isAdded) fragment.loadData()
            Unit
        }
    }
}
