/*
 * Runs one BMI-screen action each time the supplier is invoked, chosen by the action code given at
 * construction. Codes 0 to 4 start loading, show a hint, confirm deletion, save the edited record
 * or pick a day range. Every other code redraws the fragment. The returned value is always
 * UnitResult.INSTANCE, whatever the action.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import android.widget.Toast
import compat.AlertParams
import blocks.ResultSupplier
import com.Belnofen.WoodenLetter.R
import dialog.AlertDialogBuilder
import results.UnitResult

class WeightActionInvoker(private val fragment: BmiCalculatorFragment, private val action: Int) : ResultSupplier {
    override fun invoke(): Any {
        when (action) {
            0 -> fragment.startLoading()

            1 -> Toast.makeText(fragment.requireContext(), R.string.weight_tap_to_edit, Toast.LENGTH_SHORT).show()

            // Confirming goes through WeightDialogClickListener action 1, which calls
            // submitRecord(null, true).
            2 -> {
                val builder = AlertDialogBuilder(fragment.requireContext(), 0)
                builder.setMessage(R.string.weight_delete_confirm)
                builder.setNegativeButton(android.R.string.cancel, null)
                builder.setPositiveButton(R.string.weight_delete, WeightDialogClickListener(fragment, 1))
                builder.show()
            }

            3 -> fragment.state.let { state ->
                val weightValue = com.bumptech.glide.OooO0o_2.parseDecimal(state.weight)
                val heightValue = com.bumptech.glide.OooO0o_2.parseDecimal(state.height)
                // If the weight or the height fails validation, nothing is saved and no message is
                // shown.
                if (WeightRecord.isValidWeight(weightValue) && WeightRecord.isValidHeight(heightValue)) {
                    if (state.time > System.currentTimeMillis()) {
                        Toast.makeText(fragment.requireContext(), R.string.weight_future_error, Toast.LENGTH_LONG).show()
                    } else {
                        // A missing note is saved as an empty string.
                        val note = state.savedState.get("note") as String?
                        fragment.submitRecord(WeightRecord(state.id, weightValue, heightValue, state.time, note ?: ""), false)
                    }
                }
            }

            // WeightDialogClickListener action 2 turns the chosen item index of weight_ranges into
            // a day count.
            4 -> {
                val builder = AlertDialogBuilder(fragment.requireContext(), 0)
                val listener = WeightDialogClickListener(fragment, 2)
                val params = builder.params as AlertParams
                params.items = params.context.resources.getTextArray(R.array.weight_ranges)
                params.itemClickListener = listener
                builder.show()
            }

            else -> fragment.refreshUi(false)
        }
        return UnitResult.INSTANCE
    }
}
