/*
 * Wraps one of four activity actions as a Runnable, chosen by an integer state fixed at
 * construction; run() casts the two stored arguments to the types that action expects.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public final class HomeActionTask implements Runnable {
    // Selects which action run() performs
    public final int state;
    public final Object firstArg;
    public final Object secondArg;
    public final FvHomeActivity activity;

    /**
     * Here obj goes to secondArg and obj2 to firstArg; their types must match what run() casts for
     * state i, or a ClassCastException follows.
     */
    public HomeActionTask(Object obj, FvHomeActivity fvHomeActivity, Object obj2, int i) {
        this.state = i;
        this.secondArg = obj;
        this.activity = fvHomeActivity;
        this.firstArg = obj2;
    }

    public HomeActionTask(FvHomeActivity _this, File sourceFile, Uri displayUri) {
        this.state = 1;
        this.activity = _this;
        this.secondArg = sourceFile;
        this.firstArg = displayUri;
    }

    /**
     * State 3 has no case of its own, so it reaches the default branch, as does any value outside
     * 0 to 2.
     */
    public HomeActionTask(FvHomeActivity _this, FunctionPlotView2 view, PlotModels.PlotSource snapshot) {
        this.state = 3;
        this.activity = _this;
        this.firstArg = view;
        this.secondArg = snapshot;
    }

    @Override
    public final void run() {
        switch (state) {
            case 0:
                FvHomeActivityActions.updatePlot((FvHomeActivity.PlotItem) this.secondArg, this.activity, (FunctionPlotView2) this.firstArg);
                return;
            case 1:
                FvHomeActivity.handleFileUri(this.activity, (File) this.secondArg, (Uri) this.firstArg);
                return;
            case 2:
                FvHomeActivity.saveBitmap((File) this.secondArg, this.activity, (Bitmap) this.firstArg);
                return;
            default:
                FvHomeActivityActions.showPlot(this.activity, (FunctionPlotView2) this.firstArg, (PlotModels.PlotSource) this.secondArg);
        }
    }
}
