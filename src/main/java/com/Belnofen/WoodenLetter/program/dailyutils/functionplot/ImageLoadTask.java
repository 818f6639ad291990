/*
 * Wraps one deferred result so it can run later as a Runnable, routing a File to the home activity
 * or a Bitmap or error message to a result callback.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

import android.graphics.Bitmap;

import java.io.File;

public final class ImageLoadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The target and payload types must match kind, or the casts in run throw ClassCastException.
     */
    public ImageLoadTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind 0 hands the file to the activity, kind 1 delivers the bitmap, anything else reports the error
        switch (this.kind) {
            case 0:
                FvHomeActivity.onFileReady((FvHomeActivity) this.target, (File) this.payload);
                return;
            case 1:
                ((CallbackHolder.ResultCallback) this.target).invoke((Bitmap) this.payload, null);
                return;
            // Any other kind treats payload as an Exception and passes only its message, with a
            // null bitmap.
            default:
                ((CallbackHolder.ResultCallback) this.target).invoke(null, ((Exception) this.payload).getMessage());
        }
    }
}
