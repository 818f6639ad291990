/*
 * Handles dialog clicks for the finance calculator; caseId picks the behaviour and which is the
 * clicked index. Case 0 does one of two things. On a calculated wealth plan, it copies that plan
 * into side a or b of the compare draft and switches to the compare draft. When already comparing,
 * it opens the mode dialog for the chosen side. Case 1 shows details for the picked published
 * rate, with apply and open-source buttons. Any other id resets the selected draft to empty
 * fields, saves it in the background when autoSave is on, and requests a refresh.
 */
package app.finance

import android.content.DialogInterface
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder

class FinanceDialogClickListener(val fragment: FinancialCalculatorFragment, val caseId: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (caseId) {
            0 -> {
                val viewModel = fragment.viewModel
                // Index 0 maps to side a; every other index maps to side b.
                val slot = if (which == 0) "a" else "b"
                val drafts = viewModel.drafts
                // Copies the current wealth plan into slot "a" or "b" of the comparison draft
                if (viewModel.tool == FinanceTool.WEALTH && viewModel.selectedKey != "compare") {
                    // Fields are read from the stored result's input, not from the live form, so
                    // only calculated values are copied.
                    val result = viewModel.currentDraft().lastCalculated
                    if (result != null) {
                        val input = result.input
                        if (viewModel.currentDraft().isCalculated()) {
                            val compareDraft = drafts["compare"]
                                ?: FinancialDraft(PlanInput(viewModel.tool, "compare", emptyMap()), null)
                            val compareInput = compareDraft.input
                            // Starts from the existing compare fields so the other side keeps its
                            // values; choosing b rewrites only the b_ keys and leaves a_principal
                            // and the other a_ keys unchanged.
                            val values = compareInput.fields.toMutableMap()
                            val fields = input.fields
                            values[slot + "_principal"] = fields["principal"] ?: ""
                            // Stored as the string "true" or "false"; the compare branch reads it
                            // back with toBoolean.
                            values[slot + "_annualize"] = (input.mode == "annualize").toString()
                            values[slot + "_profit"] = fields["profit"] ?: ""
                            values[slot + "_rate"] = fields["rate"] ?: ""
                            values[slot + "_days"] = fields["days"] ?: ""
                            // A missing basis defaults to 365, while other missing fields become
                            // empty strings.
                            values[slot + "_basis"] = fields["basis"] ?: "365"
                            // The compare draft keeps its previous result; only its fields change.
                            val updated = FinancialDraft(compareInput.copy(fields = values.toMap()), compareDraft.lastCalculated)
                            drafts["compare"] = updated
                            viewModel.saveDraft(updated)
                            viewModel.selectKey("compare")
                        }
                    }
                } else if (viewModel.selectedKey == "compare") {
                    // In the compare mode the picked side chooses how it is computed: estimated
                    // from its rate or annualized from its profit.
                    val title = if (which == 0) R.string.finance_side_a else R.string.finance_side_b
                    // A missing key gives null, and null.toBoolean() is false, so a side with no
                    // stored flag opens as estimated from its rate.
                    CompareModeDialog(fragment, title, fragment.inputs[slot + "_annualize"].toBoolean(), slot)()
                }
            }

            1 -> {
                // The clicked row index is used directly as an index into PublishedRates.rates.
                val item = PublishedRates.rates[which]
                val dialogBuilder = AppDialogBuilder(fragment.requireActivity())
                // toPlainString keeps the rate out of exponent notation, for example 1E+1 prints
                // as 10.
                val title = fragment.getString(R.string.finance_cpi_item, item.year, item.rate.toPlainString())
                dialogBuilder.setTitle(title)
                // The message is built as paragraphs separated by blank lines, in a fixed order
                // that ends with the assumption line.
                val message = listOf(
                    fragment.getString(R.string.finance_cpi_indicator),
                    fragment.getString(R.string.finance_cpi_source),
                    fragment.getString(R.string.finance_cpi_published, item.publishDate),
                    fragment.getString(R.string.finance_cpi_checked, "2026-10-28"),
                    fragment.getString(R.string.finance_cpi_note),
                    fragment.getString(R.string.finance_cpi_assumption, item.year, item.rate.toPlainString()),
                ).joinToString("\n\n")
                dialogBuilder.setMessage(message)
                // The apply listener and the open-source listener differ only in their trailing
                // id.
                dialogBuilder.setPositiveButton(R.string.finance_cpi_apply, SourceClickListener(fragment, item, 0))
                dialogBuilder.setNeutralButton(R.string.finance_cpi_open_source, SourceClickListener(fragment, item, 1))
                dialogBuilder.setNegativeButton(android.R.string.cancel, null)
                fragment.showDialog(dialogBuilder, "cpi")
            }

            else -> {
                val viewModel = fragment.viewModel
                val key = viewModel.selectedKey
                // Replaces the selected draft with empty fields and no result, keeping the current
                // tool and key.
                val draft = FinancialDraft(PlanInput(viewModel.tool, key, emptyMap()), null)
                viewModel.drafts[key] = draft
                // Saving happens only when autoSave is on; the in-memory reset and the refresh
                // below happen either way.
                if (viewModel.autoSave) {
                    PlanLoader.runInBackground(viewModel.getApplication(), com.Belnofen.WoodenLetter.program.imageutils.protractor.DispatchFunction(12, draft), FinanceCallback(viewModel, 1))
                }
                viewModel.editCount++
                viewModel.signalRefresh()
            }
        }
    }
}
