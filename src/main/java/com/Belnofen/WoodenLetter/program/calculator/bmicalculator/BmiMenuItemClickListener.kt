/*
 * Handles menu items for the BMI calculator fragment. Action 0 opens a date picker preset to
 * today, and its result goes to a WeightDateSetListener built with action 0 and the fragment. Any
 * other action starts BmiMetabolismActivity. Both branches return true to mark the click as
 * handled.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import android.app.DatePickerDialog
import android.content.Intent
import android.view.MenuItem
import com.Belnofen.WoodenLetter.program.calculator.metabolism.BmiMetabolismActivity
import java.util.Calendar

internal class BmiMenuItemClickListener(
    private val host: BmiCalculatorFragment,
    private val action: Int,
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (action) {
            // Pick the date of a new weight record, starting at today
            0 -> {
                // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so no
                // offset is applied.
                val c = Calendar.getInstance()
                DatePickerDialog(
                    host.requireContext(),
                    WeightDateSetListener(0, host),
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH),
                ).show()
                return true
            }

            else -> {
                host.startActivity(
                    Intent(host.requireContext(), BmiMetabolismActivity::class.java)
                )
                return true
            }
        }
    }
}
