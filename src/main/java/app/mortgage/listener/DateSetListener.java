/*
 * Handles a date picked in a DatePickerDialog by writing the chosen year and month into one of
 * three start-date slots of the activity reached through the target listener. The pickerIndex
 * given at construction picks the slot, and each slot's text view and its year and month fields
 * are updated together.
 */
package app.mortgage.listener;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.MortGageCalculatorActivity;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final int pickerIndex;
    public final View.OnClickListener target;

    public DateSetListener(int pickerIndex, View.OnClickListener onclicklistener) {
        this.pickerIndex = pickerIndex;
        target = onclicklistener;
    }

    @Override
    public final void onDateSet(DatePicker datepicker, int year, int month, int day) {
        switch (pickerIndex) {
            case 0:
                // The target must be a ClickListener or this cast throws ClassCastException;
                // DatePicker months count from 0, so month 0 is shown and stored as 1.
                ClickListener listener = (ClickListener) target;
                listener.activity.commercial_FirstTimePickTextView.setText(year + " 年" + (month + 1) + " 月");
                listener.activity.commercialStartYear = year;
                listener.activity.commercialStartMonth = month + 1;
                break;
            case 1:
                listener = (ClickListener) target;
                listener.activity.haf_FirstTimePickTextView.setText(year + " 年" + (month + 1) + " 月");
                listener.activity.hafStartYear = year;
                listener.activity.hafStartMonth = month + 1;
                break;
            // Every index other than 0 or 1, negative ones included, lands in the combination
            // slot.
            default:
                listener = (ClickListener) target;
                listener.activity.combination_FirstTimePickTextView.setText(year + " 年" + (month + 1) + " 月");
                listener.activity.combinationStartYear = year;
                listener.activity.combinationStartMonth = month + 1;
                break;
        }
    }
}
