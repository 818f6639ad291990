package app.io;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

/** Bitmap size helper for the image caches. */
public final class HashUtils {
    private HashUtils() {
    }

    /** The bytes that the bitmap's pixels take (Glide's measure). */
    public static int getBitmapByteSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }
}
