/*
 * Handles the date picker dialog's buttons. Indices 0 and 1 only dismiss it, and any other index
 * sends the picked year, month and day to the dialog's callback before dismissing.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.view.View

class DatePickerClickListener(
    private val dialog: BookkeepingDatePickerDialog,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            else -> {
                // DatePicker months start at zero, so one is added to match the 1-based month the
                // dialog was opened with.
                dialog.callback.invoke(
                    dialog.datePicker.year,
                    dialog.datePicker.month + 1,
                    dialog.datePicker.dayOfMonth
                )
                dialog.dismiss()
            }
        }
    }
}
