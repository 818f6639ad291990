/*
 * Shows a titled list of choices for one option row of the income-tax page. run builds the dialog
 * from the stored title and options. A tapped item goes through a DialogConfirmListener in mode 1,
 * which wraps the listener given here.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

import android.content.DialogInterface;

import dialog.AlertDialogBuilder;

/** Opens the list of an option row; the chosen index goes to listener, then the page is redrawn. */
public final class OptionPickerRunnable implements Runnable {
    public final IncomeTaxActivity activity;
    public final String title;
    public final String[] options;
    public final int selected;
    public final DialogInterface.OnClickListener listener;
    public final int action;

    public OptionPickerRunnable(IncomeTaxActivity activity, String title, String[] options, int selected,
                                DialogInterface.OnClickListener listener, int action) {
        this.activity = activity;
        this.title = title;
        this.options = options;
        this.selected = selected;
        this.listener = listener;
        this.action = action;
    }

    @Override
    public void run() {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle(title);
        // No item is marked as selected, and there is no cancel button; dismissing the dialog
        // without a tap calls no listener.
        builder.setItems(options, new DialogConfirmListener(activity, listener, 1));
        builder.show();
    }
}
