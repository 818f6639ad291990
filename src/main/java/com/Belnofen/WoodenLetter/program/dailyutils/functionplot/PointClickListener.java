/*
 * Routes a view click to one of two static FvHomeActivity handlers, casting the stored target to
 * the type its code selects.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

import android.view.View;

public final class PointClickListener implements View.OnClickListener {
    /**
     * Set once at construction, so each listener always takes the same branch.
     */
    public final int code;
    public final FvHomeActivity activity; public final Object target;

    public PointClickListener(FvHomeActivity activity, Object target, int code) {
        this.code = code; this.activity = activity; this.target = target;
    }

    @Override public final void onClick(View view) {
        // Code 0 carries an Entry; every other code carries a Vec2.
        switch (code) {
            case 0: FvHomeActivity$EntryClickHandler.onEntryClick(activity, (FvHomeActivity.Entry) target, view); break;
            // A target of the wrong type fails only here, as a ClassCastException on click rather
            // than at construction.
            default: FvHomeActivity.onMenuClick(activity, (PlotModels.Vec2) target, view); break;
        }
    }
}
