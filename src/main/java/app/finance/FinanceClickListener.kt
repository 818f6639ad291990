/*
 * Handles clicks on the financial calculator screen, and the constructor's mode chooses the
 * action. Mode 0 calculates the selected plan and mode 1 opens a side-choice dialog. Modes 2 and 3
 * hand off to the fragment's save and year-detail views, and any other mode toggles the selected
 * section's settings. The calculate path reads the current draft from the fragment's view model,
 * stores and saves the calculated draft, then signals a refresh. A FinanceException is instead
 * shown on the field it names, or in the shared error banner when that field has no layout.
 */
package app.finance

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import com.google.android.material.textfield.TextInputLayout
import app.tasks.MultiTaskRunnable

class FinanceClickListener(
    private val fragment: FinancialCalculatorFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 ->
                with(fragment) {
                    // Clears every field error and hides the banner before calculating, so
                    // messages from a previous attempt never stay beside a new result.
                    inputLayouts.values.forEach { layout -> layout.error = null }
                    binding.financeError.visibility = View.GONE
                    try {
                        val draft = viewModel.currentDraft()
                        val input = draft.input
                        val result = android.support.v4.media.session.OooO00o_2.computePlan(input)
                        // The snapshot holds the same input as the draft, so the stored draft
                        // counts as calculated until any field is edited.
                        val snapshot =
                            FinancialSnapshot(
                                input,
                                result,
                            )
                        val calculated =
                            FinancialDraft(
                                input,
                                snapshot,
                            )
                        // Stored in the map before saving, so the refresh and later edits see the
                        // calculated draft even if the background save fails.
                        viewModel.drafts[viewModel.selectedKey] = calculated
                        viewModel.saveDraft(calculated)
                        viewModel.signalRefresh()
                        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.root.windowToken, 0)
                        binding.root.clearFocus()
                        binding.financeResultCard.post(
                            MultiTaskRunnable(
                                fragment,
                                binding.financeResultCard,
                                dpToPx(160),
                                7,
                            ),
                        )
                    } catch (error: FinanceException) {
                        // Unknown codes fall back to the general message; for example, a code of
                        // "RATE" shows the rate error.
                        val message =
                            getString(
                                when (error.code) {
                                    "PERIOD" -> R.string.finance_error_period
                                    "FREQUENCY" -> R.string.finance_error_frequency
                                    "RESULT_LIMIT" -> R.string.finance_error_limit
                                    "RATE" -> R.string.finance_error_rate
                                    "BASIS" -> R.string.finance_error_basis
                                    "EMPTY" -> R.string.finance_error_empty
                                    "UNREACHABLE" -> R.string.finance_error_unreachable
                                    "AMOUNT" -> R.string.finance_error_amount
                                    else -> R.string.finance_error_general
                                },
                            )
                        // Both the field and its layout must be registered under the error's field
                        // key; if either lookup gives null, the banner is used.
                        val field = inputFields[error.field] as EditText?
                        val layout = inputLayouts[error.field] as TextInputLayout?
                        if (layout != null && field != null) {
                            layout.error = message
                            // Expand the collapsed section that hides the offending field
                            if (field.parent?.parent is View && (field.parent?.parent as View).isShown.not()) {
                                expandedSections.add(viewModel.selectedKey)
                                updateSettingsVisibility()
                            }
                            field.requestFocus()
                            field.post(ImageTaskRunnable(0x17, field))
                        } else {
                            binding.financeError.setText(message)
                            binding.financeError.visibility = View.VISIBLE
                        }
                    }
                }

            1 ->
                AppDialogBuilder(fragment.requireActivity()).apply {
                    setTitle(R.string.finance_choose_side)
                    setItems(
                        arrayOf<CharSequence>(
                            fragment.getString(R.string.finance_side_a),
                            fragment.getString(R.string.finance_side_b),
                        ),
                        FinanceDialogClickListener(
                            fragment,
                            0,
                        ),
                    )
                    // Cancel has no listener, so it only dismisses the dialog, which is shown
                    // under the tag "compare".
                    setNegativeButton(android.R.string.cancel, null)
                }.let { dialog -> fragment.showDialog(dialog, "compare") }

            2 -> fragment.showSavePlanDialog()
            3 -> fragment.showYearDetails()
            else ->
                with(fragment) {
                    // add returns false when the key is already expanded, so one click expands the
                    // section and the next collapses it.
                    if (expandedSections.add(viewModel.selectedKey).not()) {
                        expandedSections.remove(viewModel.selectedKey)
                    }
                    updateSettingsVisibility()
                }
        }
    }
}
