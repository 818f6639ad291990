/*
 * Holds either a text input or a list together with an activity until invoke is called, then
 * passes the payload to the matching static handler on FvHomeActivity and returns its result.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

import java.io.Serializable;
import java.util.ArrayList;

public final class PlotDataTask implements callback.ResultSupplier {
    public final int mode;
    public final FvHomeActivity activity;
    /**
     * Its runtime type must match mode, since invoke casts it based on mode alone.
     */
    public final Serializable payload;

    public PlotDataTask(String input, final FvHomeActivity activity) {
        super();
        this.mode = 0;
        this.payload = input;
        this.activity = activity;
    }

    public PlotDataTask(final FvHomeActivity activity, final ArrayList list) {
        super();
        // Mode 1 sends invoke down the list path.
        this.mode = 1;
        this.activity = activity;
        this.payload = list;
    }

    @Override
    public final Object invoke() {
        // mode 0 carries a String, any other mode a list
        if (mode == 0) {
            return FvHomeActivity.handleText((String) this.payload, this.activity);
        }
        ArrayList list = (ArrayList) this.payload;
        return FvHomeActivity.handleList(this.activity, list);
    }
}
