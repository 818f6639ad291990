package com.Belnofen.WoodenLetter.program.dailyutils.bigwater;

import android.graphics.Bitmap;

import o0O0o00.OooOOOO_2;

/**
 * Deferred work on one bitmap. Mode 0 processes the poster bitmap and any other mode exports it.
 * The result is returned as is.
 */
public final class BigWaterLabInvoker implements OooOOOO_2 {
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

            default: {
                return BigWaterLabActivity.exportPosterBitmap(bitmap,activity);
            }

        }
    }

}
