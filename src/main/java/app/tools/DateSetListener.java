/*
 * Receives a picked date and writes it into DateCalculatorFragment. Target 0 sets endDate and 1
 * sets startDate, both followed by showDateDiff. Any other target sets baseDate and calls
 * showCalculateResult. Each case also shows the date on the label.
 */
package app.tools;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Date;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TextView display;
    public final DateCalculatorFragment owner;
    public final int target;

    public DateSetListener(DateCalculatorFragment dateCalculatorFragment, TextView textView, int i) {
        this.target = i;
        this.owner = dateCalculatorFragment;
        this.display = textView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.target) {
            case 0: {
                // DatePicker months are zero-based, so one is added before building the Date and
                // the label. The label is year-month-day without zero padding, so month index 2
                // and day 5 end in "-3-5".
                int i4 = i2 + 1;
                Date makeDate = DateCalculatorFragment.makeDate(i, i4, i3);
                DateCalculatorFragment dateCalculatorFragment = this.owner;
                String str = i + "-" + i4 + "-" + i3;

                // The field is stored before showDateDiff runs, so the refresh sees the new date.
                dateCalculatorFragment.endDate = makeDate;
                this.display.setText(str);
                this.owner.showDateDiff();
                return;
            }
            case 1: {
                int i5 = i2 + 1;
                Date makeDate2 = DateCalculatorFragment.makeDate(i, i5, i3);
                DateCalculatorFragment dateCalculatorFragment2 = this.owner;
                String str2 = i + "-" + i5 + "-" + i3;

                dateCalculatorFragment2.startDate = makeDate2;
                this.display.setText(str2);
                this.owner.showDateDiff();
                return;
            }
            default: {
                int i6 = i2 + 1;
                Date makeDate3 = DateCalculatorFragment.makeDate(i, i6, i3);
                DateCalculatorFragment dateCalculatorFragment3 = this.owner;
                String str3 = i + "-" + i6 + "-" + i3;

                dateCalculatorFragment3.baseDate = makeDate3;
                this.display.setText(str3);
                // The base date refreshes the calculated result, not the difference.
                this.owner.showCalculateResult();
                return;
            }
        }
    }
}
