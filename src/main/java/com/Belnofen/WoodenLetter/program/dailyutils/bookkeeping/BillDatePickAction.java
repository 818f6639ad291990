/*
 * Holds the actions of a bookkeeping date-selection sheet as one Function0. Modes 0 and 1 apply a
 * year and month taken from the stored calendar. Mode 2 applies a full day. The last mode, which
 * the three-argument constructor sets to 3, closes the sheet and opens a system date picker seeded
 * from the controller's current filter.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.app.DatePickerDialog;

import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.WeightDateSetListener;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import sheet.SelectorSheet;

public final class BillDatePickAction implements Function0<Object> {
  /**
   * Mode 0 and mode 1 run identical code. Every value above 2 takes the date picker branch.
   */
  public final int mode;
  public final Calendar calendar;
  public final SelectorSheet dialogRef;
  public final BookkeepingBillsController controller;
  public BillDatePickAction(Calendar calendar, SelectorSheet dialogRef, BookkeepingBillsController controller, int mode) {
    this.mode=mode;
    this.calendar=calendar;
    this.dialogRef=dialogRef;
    this.controller=controller;
  }

  @Override
  public final Object invoke() {
    switch (this.mode) {
      case 0: {
        // Calendar field 1 is YEAR, field 2 is MONTH counted from 0, and field 5 is DAY_OF_MONTH.
        // That is why 1 is added to the month here: the filter months run from 1 to 12.
        final int selectedYear = calendar.get(1);
        final int selectedMonth = calendar.get(2) + 1;
        BookkeepingBillsController.applyYearMonthFilter(dialogRef, controller, selectedYear, selectedMonth);
        break;
      }
      case 1: {
        final int year2 = calendar.get(1);
        final int month2 = calendar.get(2) + 1;
        BookkeepingBillsController.applyYearMonthFilter(dialogRef, controller, year2, month2);
        break;
      }
      case 2: {
        final int year4 = calendar.get(1);
        final int month4 = calendar.get(2) + 1;
        final int day3 = calendar.get(5);
        dialogRef.getDialog().dismiss();
        // Only the date changes. Type, category id, query and time zone are copied from the
        // controller's current filter, so other active criteria survive.
        this.controller.applyFilter(new RecordsFilter(year4, month4, day3, this.controller.getFilter().getType(), this.controller.getFilter().getCategoryId(), this.controller.getFilter().getQuery(), this.controller.getFilter().getTimeZoneId()));
        break;
      }
      default: {
        dialogRef.getDialog().dismiss();
        BookkeepingBillsController controller5 = this.controller;
        BookkeepingActivity activity3 = controller5.getActivity();
        final WeightDateSetListener listener = new WeightDateSetListener(1,controller5);
        final int filterYear = controller5.getFilter().getYear();
        Integer year5 = filterYear;
        // A filter field of 0 or less counts as unset and falls back to the stored calendar. For
        // example, a filter month of 0 takes the calendar's month, while a filter month of 7 opens
        // the picker at index 6.
        if (filterYear <= 0) {
          year5 = null;
        }
        final Calendar calendar = this.calendar;
        final int year6 = (year5 != null) ? year5 : calendar.get(1);
        final int filterMonth = controller5.getFilter().getMonth();
        Integer month5 = filterMonth;
        if (filterMonth <= 0) {
          month5 = null;
        }
        final int monthFallback = calendar.get(2) + 1;
        final int month6 = (month5 != null) ? month5 : monthFallback;
        final int filterDay = controller5.getFilter().getDay();
        Integer day4 = filterDay;
        if (filterDay <= 0) {
          day4 = null;
        }
        final int dayFallback = calendar.get(5);
        final int day5 = (day4 != null) ? day4 : dayFallback;
        // DatePickerDialog months start at 0, hence month6 minus 1. The picked date goes to a
        // WeightDateSetListener built with mode 1 and the controller.
        final DatePickerDialog datePicker = new DatePickerDialog(activity3, listener, year6, month6 - 1, day5);
        // Dates after the current moment cannot be picked.
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePicker.show();
        break;
      }
    }
    return Unit.INSTANCE;
  }

  public BillDatePickAction(SelectorSheet dialogRef, BookkeepingBillsController controller, Calendar calendar) {
    this.mode=3;
    this.dialogRef=dialogRef;
    this.controller=controller;
    this.calendar=calendar;
  }
}
