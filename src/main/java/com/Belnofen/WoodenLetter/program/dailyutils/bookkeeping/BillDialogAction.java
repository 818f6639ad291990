/*
 * Bundles the bill editor's commands in one class. invoke runs the action chosen by the mode, and
 * onClick forwards clicks to the same invoke, so one instance can serve as a Kotlin callback or a
 * view listener. The actions are close, pick a category, pick a date, and save.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.app.DatePickerDialog;
import android.view.View;

import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.DateSetListener;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BillDialogAction implements Function0<Object>, View.OnClickListener {
    public final int mode;

    public final BookkeepingBillEditor owner;
    public BillDialogAction(BookkeepingBillEditor owner ,int mode) {
        this.mode = mode;
        this.owner=owner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                owner.onCloseRequested();
                break;
            }
            case 1: {
                BookkeepingBillsController controller=owner.getBillsController();
                BookkeepingEditViewModel vm=owner.getViewModel();
                // Opens the category dialog for the bill's current type and category id. The
                // choice goes to a BookkeepingValueCallback built with mode 2 on the same editor.
                controller.showActionDialog(vm.getType(),vm.getCategory().getId(), false, new BookkeepingValueCallback(owner,2));
                break;
            }
            case 2: {
                Calendar timeCalendar = Calendar.getInstance();
                // The picker starts at the date of the bill's stored timestamp. Calendar and
                // DatePickerDialog both count months from 0, so no month adjustment is needed
                // here.
                timeCalendar.setTimeInMillis(owner.getViewModel().getTimestamp());
                final DatePickerDialog datePicker = new DatePickerDialog(owner.getActivity(), new DateSetListener(timeCalendar,owner),
                        timeCalendar.get(1), timeCalendar.get(2), timeCalendar.get(5));
                // Bill dates after the current moment cannot be chosen.
                datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePicker.show();
                break;
            }
            default: {
                owner.saveBill();
                break;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        // The view argument is ignored, and the click runs the same action as invoke.
        invoke();
    }



}
