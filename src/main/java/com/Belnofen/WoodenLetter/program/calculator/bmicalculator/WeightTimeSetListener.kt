/*
 * Combines the date fixed at construction with the picked hour and minute. It stores the result as
 * the savedState time, marks the state dirty and redraws.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.util.Calendar

class WeightTimeSetListener(
    private val calendar: Calendar,
    private val year: Int,
    private val month: Int,
    private val day: Int,
    private val fragment: BmiCalculatorFragment
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(timePicker: TimePicker, hour: Int, minute: Int) {
        calendar.set(year, month, day, hour, minute, 0)
        // Seconds and milliseconds are zeroed, so picking 14:30 stores exactly 14:30:00.000 on
        // that day.
        calendar.set(Calendar.MILLISECOND, 0)
        fragment.state.let { state ->
            state.savedState["time"] = calendar.timeInMillis
            state.setDirty(true)
            fragment.refreshUi(false)
        }
    }
}
