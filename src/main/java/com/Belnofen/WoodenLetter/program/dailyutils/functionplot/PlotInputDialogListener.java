/*
 * Bridges a dialog's show event to the function-plot screen: it keeps the callback, activity, both
 * text inputs and the formula given at construction, and when the dialog appears it hands all of
 * them, with the shown dialog, to FvHomeActivity.applyInput.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

import android.content.DialogInterface;
import android.widget.EditText;

import app.dispatch.DialogCallback;

public final class PlotInputDialogListener implements DialogInterface.OnShowListener {
    public final DialogCallback callback;
    public final FvHomeActivity activity;
    public final EditText xInput;
    public final EditText yInput;
    public final Formula plotEntry;

    public PlotInputDialogListener(DialogCallback callback, FvHomeActivity activity, EditText xInput, EditText yInput, Formula plotEntry) {
        this.callback = callback;
        this.activity = activity;
        this.xInput = xInput;
        this.yInput = yInput;
        this.plotEntry = plotEntry;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        FvHomeActivity.applyInput(callback, activity, xInput, yInput, plotEntry, dialog);
    }
}
