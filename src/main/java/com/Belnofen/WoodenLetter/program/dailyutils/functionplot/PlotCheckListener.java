/*
 * Sends a checkbox change to FvHomeActivity.onFormulaCheckedChanged together with the Formula and
 * activity bound at construction, so each Formula gets its own listener instance.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

import android.widget.CompoundButton;

public final class PlotCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Formula handler;
    public final FvHomeActivity activity;

    /**
     * The constructor takes the activity first, but the handler call receives the Formula first.
     */
    public PlotCheckListener(final FvHomeActivity activity,final Formula handler) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        FvHomeActivity.onFormulaCheckedChanged(this.handler, activity, compoundButton, b);
    }
}
