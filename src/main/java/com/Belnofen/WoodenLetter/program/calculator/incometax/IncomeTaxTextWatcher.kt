/*
 * Keeps form state in step with typing. Only onTextChanged does any work; the other callbacks and
 * the private helpers have empty bodies. Each change stores the whole current text under key,
 * either in the income-tax activity's formData or in the finance fragment's view model. It also
 * clears the error on the field, so a validation message goes away as soon as the user edits.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.finance.FinancialCalculatorFragment
import com.google.android.material.textfield.TextInputLayout

/**
 * Mode 0 writes into the activity's formData and view is an EditText; mode 1 writes into the
 * fragment's view model and view is a TextInputLayout.
 */
class IncomeTaxTextWatcher private constructor(private val mode: Int, private val host: Any,
                           private val key: String, private val view: View) : TextWatcher {
    constructor(activity: IncomeTaxActivity, key: String,
                text: EditText) : this(0, activity, key, text)

    /**
     * The fragment is stored as host and the layout as view, with mode fixed to 1.
     */
    constructor(layout: TextInputLayout, FragmentBinding: FinancialCalculatorFragment,
                key: String) : this(1, FragmentBinding, key, layout)

    private fun onTextChangeStart(
        @Suppress("UNUSED_PARAMETER") s: CharSequence, @Suppress("UNUSED_PARAMETER") start: Int,
        @Suppress("UNUSED_PARAMETER") before: Int, @Suppress("UNUSED_PARAMETER") count: Int
    ) {
    }

    private fun onTextChangeEnd(
        @Suppress("UNUSED_PARAMETER") s: CharSequence, @Suppress("UNUSED_PARAMETER") start: Int,
        @Suppress("UNUSED_PARAMETER") before: Int, @Suppress("UNUSED_PARAMETER") count: Int
    ) {
    }

    private fun onEditableFinished(@Suppress("UNUSED_PARAMETER") s: Editable) {
    }

    private fun onEditableUpdated(@Suppress("UNUSED_PARAMETER") s: Editable) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
            }
            1 -> {
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> {
            }
            1 -> {
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            // This branch asserts s is non-null with !!, so a null sequence throws; the else
            // branch maps null to an empty string instead.
            0 -> {
                (host as IncomeTaxActivity).formData.putValue(key, s!!.toString())
                (view as EditText).error = null
            }
            else -> {
                (view as TextInputLayout).error = null
                val host = host as FinancialCalculatorFragment
                // The fragment-wide error banner is hidden along with the field's own error.
                host.binding.financeError.visibility = View.GONE
                val vm = host.viewModel
                vm.updateInput(key, s?.toString() ?: "")
                // Typing an inflation rate drops a chosen CPI year: when inputs holds a non-empty
                // cpi_year, it is reset to empty in the view model and the selected-year view is
                // hidden. The safe call skips hiding when that view is null.
                if (key == "inflation" && !host.inputs["cpi_year"].isNullOrEmpty()) {
                    host.viewModel.updateInput("cpi_year", "")
                    host.cpiSelectedView?.visibility = View.GONE
                }
            }
        }
    }
}
