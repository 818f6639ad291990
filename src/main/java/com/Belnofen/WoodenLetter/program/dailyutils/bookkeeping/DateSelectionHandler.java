/*
 * Reacts to a string selection from a card. It redraws the card's summary using the views and
 * values captured when the handler was built, then reports the selection to the card's selection
 * callback together with the card's current mode.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import functions.OneArgFunction;
import lang.UnitValue;

public final class DateSelectionHandler implements OneArgFunction {
    public final AnnualCategoryCard presenter;
    public final ArrayList entries;
    public final TextView headerView;
    public final boolean enabled;
    public final TextView labelView;
    public final long timestamp;
    public final TextView valueView;
    public final RingSelectorView range;
    public final MaterialButton confirmButton;

    public DateSelectionHandler(AnnualCategoryCard presenter, ArrayList entries,
                                TextView headerView, boolean enabled, TextView labelView,
                                long timestamp, TextView valueView, RingSelectorView range,
                                MaterialButton confirmButton) {
        this.presenter = presenter;
        this.entries = entries;
        this.headerView = headerView;
        this.enabled = enabled;
        this.labelView = labelView;
        this.timestamp = timestamp;
        this.valueView = valueView;
        this.range = range;
        this.confirmButton = confirmButton;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a String or null; any other type throws ClassCastException.
        String str = (String) obj;
        AnnualCategoryCard p = this.presenter;
        AnnualCategoryCard.bindSummary(this.entries, this.headerView, p,
                this.enabled, this.labelView, this.timestamp, this.valueView,
                this.range, this.confirmButton, str);
        // The mode is read from the card at call time rather than captured, so it reflects changes
        // made since construction. The summary is rebound before the callback runs.
        p.selectionSource.invoke(p.mode, str);
        return UnitValue.INSTANCE;
    }
}
