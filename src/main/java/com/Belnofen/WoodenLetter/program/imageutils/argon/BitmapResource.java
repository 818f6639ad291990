/*
 * Wraps a Bitmap as a Glide Resource. get returns the wrapped bitmap in every mode. Mode 0 reports
 * a null resource class and a size of zero. Any other mode reports Bitmap.class and the size from
 * HashUtils.getBitmapByteSize.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import app.io.HashUtils;

public final class BitmapResource implements Resource {
    public final int mode;
    public final Bitmap bitmap;

    public BitmapResource(Bitmap bitmap, int mode) {
        this.mode = mode;
        this.bitmap = bitmap;
    }

    @Override
    public final Class getResourceClass() {
        switch (mode) {
            case 0:
                return null;
            default:
                return Bitmap.class;
        }
    }

    @Override
    public final int getSize() {
        switch (mode) {
            case 0:
                return 0;
            default:
                return HashUtils.getBitmapByteSize(bitmap);
        }
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0:
                return bitmap;
            default:
                return bitmap;
        }
    }
}
