/*
 * Wraps one of two bitmap operations on BigWaterLabActivity as a Kotlin Function0 so it can be
 * passed around and run later. The stored bitmap and activity are forwarded unchanged.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bigwater;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;

public final class BigWaterLabInvoker implements Function0<Object> {
    public final int mode;
    public final Bitmap bitmap;

    public final BigWaterLabActivity activity;
    public BigWaterLabInvoker(Bitmap bitmap, BigWaterLabActivity activity, int mode) {
        this.mode = mode;
        this.bitmap=bitmap;
        this.activity=activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                return BigWaterLabActivity.processPosterBitmap(bitmap,activity);
            }

            // Only mode 0 processes the poster. Every other mode exports it, and the result is
            // returned as is.
            default: {
                return BigWaterLabActivity.exportPosterBitmap(bitmap,activity);
            }

        }
    }

}
