package com.Belnofen.WoodenLetter;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingAnnualReportActivity;

/**
 * A dialog button that acts on its target according to index. 6: the annual report moves to the
 * year of the picker, shows it in the toolbar's year item and loads that year.
 */
public final class IndexedClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int index;
    public final Object extra;

    public IndexedClickListener(Object target, int index, Object extra) {
        this.target = target;
        this.index = index;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (index == 6) {
            BookkeepingAnnualReportActivity activity = (BookkeepingAnnualReportActivity) target;
            activity.setYear(((NumberPicker) extra).getValue());
            activity.getPage().getToolbar().getMenu().getItem(0).setTitle(activity.getString(R.string.bkp_year, activity.getYear()));
            activity.loadReport();
        }
    }
}
