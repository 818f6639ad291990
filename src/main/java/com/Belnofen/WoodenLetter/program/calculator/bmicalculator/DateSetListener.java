/*
 * Reacts to a date picked in a DatePickerDialog for one of two owners, chosen by which constructor
 * ran. Kind 0, for a BmiCalculatorFragment, opens a TimePickerDialog and hands the picked date,
 * the shared Calendar and the fragment to a WeightTimeSetListener. Kind 1, for a
 * BookkeepingBillEditor, writes the date into the shared Calendar, passes its millisecond value to
 * the editor's view model and refreshes the summary.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBillEditor;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Calendar calendar;
    public final Object owner;

    public DateSetListener(BmiCalculatorFragment bmiCalculatorFragment, Calendar calendar) {
        kind = 0;
        owner = bmiCalculatorFragment;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        switch (kind) {
            case 0: {
                // DATE: chain a TimePickerDialog so the user also sets the time of day
                BmiCalculatorFragment fragment  = (BmiCalculatorFragment) owner;
                Calendar              calendar  = this.calendar;
                // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the time picker opens
                // on the calendar's current time, and its 24-hour mode follows the device setting.
                new TimePickerDialog(
                    fragment.requireContext(),
                    new WeightTimeSetListener(calendar, year, month, day, fragment),
                    calendar.get(11), calendar.get(12),
                    DateFormat.is24HourFormat(fragment.requireContext())
                ).show();
                break;
            }
            default: {
                // DATE: update only the year/month/day portion, keep existing hour/minute
                BookkeepingBillEditor editor = (BookkeepingBillEditor) owner;
                Calendar calendar = this.calendar;
                calendar.set(1, year);   // Calendar.YEAR
                calendar.set(2, month);  // Calendar.MONTH
                calendar.set(5, day);    // Calendar.DAY_OF_MONTH
                // Hour and minute are left untouched, so the stored timestamp pairs the new date
                // with the time the calendar already held.
                editor.getViewModel().setTimestamp(calendar.getTimeInMillis());
                editor.refreshSummary();
                break;
            }
        }
    }

    public DateSetListener(Calendar calendar, BookkeepingBillEditor billEditor) {
        kind = 1;
        this.calendar = calendar;
        owner = billEditor;
    }
}
