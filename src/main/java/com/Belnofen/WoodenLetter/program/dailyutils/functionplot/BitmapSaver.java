/*
 * Adapts FvHomeActivity.handleBitmap to a two-argument function by casting the first argument to
 * Bitmap and the second to String.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

import android.graphics.Bitmap;

import functions.BiBooleanFunction;

public final class BitmapSaver implements BiBooleanFunction {
    public final FvHomeActivity activity;

    public BitmapSaver(final FvHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Arguments of any other type fail here with ClassCastException.
        return FvHomeActivity.handleBitmap(this.activity, (Bitmap) o, (String) o2);
    }
}
