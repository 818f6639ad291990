/*
 * Defers launching one of two tools for a stored activity until invoke is called: mode 0 runs
 * ToolLauncher.startIdPhoto, any other mode runs startBatchCutout, and invoke returns that call's
 * result.
 */
package com.Belnofen.WoodenLetter.ui.web;

import android.app.Activity;

public final class ActivitySupplier implements blocks.ResultSupplier {
    public final int mode;
    public final Activity activity;

    public ActivitySupplier(Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ToolLauncher.startIdPhoto(this.activity);
            default:
                return ToolLauncher.startBatchCutout(this.activity);
        }
    }
}
