/*
 * Click handler for DateCalculatorFragment's date fields. Actions 0, 1 and 2 open a date picker
 * seeded with the start, end or base date. Each binds a DateSetListener that writes back through
 * the same label. Any other action opens a number picker for the days to add. The codes pair
 * crosswise: start uses DateSetListener target 1 and end uses target 0.
 */
package app.tools;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingDialogClickListener;

import app.compat.AlertBuilder;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final DateCalculatorFragment owner;
    public final TextView label;

    public ActionClickListener(DateCalculatorFragment dateCalculatorFragment, TextView textView, int i) {
        this.action = i;
        this.owner = dateCalculatorFragment;
        this.label = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DateCalculatorFragment dateCalculatorFragment = this.owner;
                // Target 1 of DateSetListener stores into startDate.
                dateCalculatorFragment.showDatePicker(dateCalculatorFragment.startDate,
                        new DateSetListener(dateCalculatorFragment, this.label, 1));
                break;
            case 1:
                DateCalculatorFragment dateCalculatorFragment2 = this.owner;
                dateCalculatorFragment2.showDatePicker(dateCalculatorFragment2.endDate,
                        new DateSetListener(dateCalculatorFragment2, this.label, 0));
                break;
            case 2:
                DateCalculatorFragment dateCalculatorFragment3 = this.owner;
                dateCalculatorFragment3.showDatePicker(dateCalculatorFragment3.baseDate,
                        new DateSetListener(dateCalculatorFragment3, this.label, 2));
                break;
            default: {
                DateCalculatorFragment dateCalculatorFragment4 = this.owner;
                AlertBuilder alertBuilder = new AlertBuilder(dateCalculatorFragment4.requireActivity());
                alertBuilder.setTitleRes(R.string.title_days_number);
                NumberPicker numberPicker = new NumberPicker(dateCalculatorFragment4.requireContext());
                // The upper bound is 365 and the current daysToAdd is preselected.
                numberPicker.setMaxValue(365);
                numberPicker.setValue(dateCalculatorFragment4.daysToAdd);
                alertBuilder.setView(numberPicker);
                // OK is wired to BookkeepingDialogClickListener with code 11 plus the fragment,
                // picker and label.
                alertBuilder.setNeutralButton(R.string.ok, new BookkeepingDialogClickListener(11, dateCalculatorFragment4,
                        numberPicker, this.label));
                alertBuilder.show();
                break;
            }
        }
    }
}
