/*
 * Answers BMI dialog clicks. Action 0 leaves the screen, 1 calls submitRecord(null, true), and any
 * other code maps the chosen item to a day range.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import android.content.DialogInterface

class WeightDialogClickListener(
    private val fragment: BmiCalculatorFragment,
    private val action: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when (action) {
            0 -> BmiCalculatorFragment.exitScreen(fragment)
            1 -> fragment.submitRecord(null, true)
            else -> fragment.state.let { state ->
                state.savedState["days"] = listOf(7, 30, 0)[i]
                fragment.refreshUi(true)
            }
        }
    }
}
