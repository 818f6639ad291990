/*
 * Dialog listener that turns a choice code, fixed at construction, into a callback argument.
 * Choice 0 passes true and choice 1 passes false; any other code passes the clicked index and then
 * dismisses the dialog.
 */
package com.Belnofen.WoodenLetter.daily;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final int choice;
    public final Function1 callback;

    public ChoiceClickListener(int i, Function1 action) {
        this.choice = i;
        this.callback = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.choice) {
            case 0:
                this.callback.invoke(Boolean.TRUE);
                break;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                break;
            default:
                // i is the index Android reports for the click, such as -1 for the positive
                // button, and it reaches the callback boxed as an Integer.
                this.callback.invoke(i);
                dialogInterface.dismiss();
                break;
        }
    }
}
