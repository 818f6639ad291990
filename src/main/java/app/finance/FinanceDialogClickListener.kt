package app.finance

import android.content.DialogInterface
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder

class FinanceDialogClickListener(val fragment: FinancialCalculatorFragment, val caseId: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (caseId) {
            0 -> {
                val viewModel = fragment.viewModel
                // Button 0 fills slot "a"; any other index fills "b".
                val slot = if (which == 0) "a" else "b"
                val drafts = viewModel.drafts
                // Copies the current wealth plan into slot "a" or "b" of the comparison draft
                if (viewModel.tool == FinanceTool.WEALTH && viewModel.selectedKey != "compare") {
                    val result = viewModel.state.result
                    if (result != null) {
                        val input = result.input
                        if (viewModel.state.isComplete()) {
                            val compareDraft = drafts["compare"]
                                ?: FinancialDraft(PlanInput(viewModel.tool, "compare", emptyMap()), null)
                            val compareInput = compareDraft.input
                            val values = compareInput.values.toMutableMap()
                            val fields = input.values
                            values[slot + "_principal"] = fields["principal"] ?: ""
                            // Stores whether the source plan was the annualize variant, as "true"
                            // or "false".
                            values[slot + "_annualize"] = (input.key == "annualize").toString()
                            values[slot + "_profit"] = fields["profit"] ?: ""
                            values[slot + "_rate"] = fields["rate"] ?: ""
                            values[slot + "_days"] = fields["days"] ?: ""
                            // Falls back to a 365 basis when the source has none.
                            values[slot + "_basis"] = fields["basis"] ?: "365"
                            // Only the inputs change; the earlier compare result is kept.
                            val updated = FinancialDraft(compareInput.copy(values = values.toMap()), compareDraft.result)
                            drafts["compare"] = updated
                            viewModel.applyDraft(updated)
                            // The merged draft is applied before switching, so the compare view
                            // opens with both slots filled.
                            viewModel.selectKey("compare")
                        }
                    }
                }
            }

            1 -> {
                // which indexes PublishedRates.rates directly; an index outside the list throws.
                val item = PublishedRates.rates[which]
                val dialogBuilder = AppDialogBuilder(fragment.requireActivity())
                val title = fragment.getString(R.string.finance_cpi_item, item.year, item.rate.toPlainString())
                dialogBuilder.setTitle(title)
                val message = listOf(
                    fragment.getString(R.string.finance_cpi_indicator),
                    fragment.getString(R.string.finance_cpi_source),
                    fragment.getString(R.string.finance_cpi_published, item.publishDate),
                    fragment.getString(R.string.finance_cpi_checked, "2026-10-28"),
                    fragment.getString(R.string.finance_cpi_note),
                    fragment.getString(R.string.finance_cpi_assumption, item.year, item.rate.toPlainString()),
                ).joinToString("\n\n")
                dialogBuilder.setMessage(message)
                dialogBuilder.setPositiveButton(R.string.finance_cpi_apply, SourceDialogClickListener(fragment, item, 0))
                dialogBuilder.setNeutralButton(R.string.finance_cpi_open_source, SourceDialogClickListener(fragment, item, 1))
                dialogBuilder.setNegativeButton(android.R.string.cancel, null)
                fragment.showDialog(dialogBuilder, "cpi")
            }

            else -> {
                val viewModel = fragment.viewModel
                val key = viewModel.selectedKey
                // Resets the selected plan to empty inputs and no result.
                val draft = FinancialDraft(PlanInput(viewModel.tool, key, emptyMap()), null)
                viewModel.drafts[key] = draft
                if (viewModel.persistEnabled) {
                    // The cleared draft is saved in the background only when persistence is
                    // enabled.
                    FinanceTasks.runAsync(viewModel.appContext(), DraftSaveAction(viewModel, key), DraftSaveCallback(viewModel, 1))
                }
                // The version is bumped before refresh so the refresh sees the reset draft.
                viewModel.draftVersion++
                viewModel.refresh()
            }
        }
    }
}
