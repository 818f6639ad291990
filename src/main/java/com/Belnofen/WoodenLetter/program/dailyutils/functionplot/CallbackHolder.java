package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

import android.graphics.Bitmap;

/** The callback shapes that the function plotter hands around. */
public final class CallbackHolder {
    private CallbackHolder() {
    }

    /** One value in, one value out. */
    public interface Callback {
        Object invoke(Object value);
    }

    /** Runs later and gives a value. */
    public interface ResultSupplier {
        Object invoke();
    }

    /** Gets a captured picture, or the error text when the capture failed. */
    public interface ResultCallback {
        void invoke(Bitmap bitmap, String error);
    }
}
