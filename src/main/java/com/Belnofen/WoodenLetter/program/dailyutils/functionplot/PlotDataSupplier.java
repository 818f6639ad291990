/*
 * Defers FvHomeActivity.computePlotData until invoke is called, using the activity, list and
 * expression captured at construction. The list reference is stored rather than copied, so changes
 * made to it before invoke are seen.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

import blocks.ResultSupplier;

import java.util.ArrayList;

public final class PlotDataSupplier implements ResultSupplier {
    public final FvHomeActivity activity;
    public final ArrayList items;
    public final String expression;

    public PlotDataSupplier(final FvHomeActivity activity, final ArrayList list, final String s) {
        this.activity = activity;
        this.items = list;
        this.expression = s;
    }

    @Override
    public final Object invoke() {
        return FvHomeActivity.computePlotData(this.activity, this.items, this.expression);
    }
}
