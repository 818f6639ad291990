/*
 * Immutable outcome of a bitmap load that holds one of a decoded bitmap, a Uri or an error, plus a
 * sample size; each constructor sets one of the three and nulls the other two.
 */
package app.crop.async;

import android.graphics.Bitmap;
import android.net.Uri;

public final class BitmapLoadResult {

    public final Bitmap bitmap;

    public final Uri uri;

    public final Exception error;

    public final int sampleSize;

    public BitmapLoadResult(Bitmap bitmap, int sampleSize) {
        this.bitmap = bitmap;
        this.uri = null;
        this.error = null;
        this.sampleSize = sampleSize;
    }

    public BitmapLoadResult(Uri uri, int sampleSize) {
        this.bitmap = null;
        this.uri = uri;
        this.error = null;
        this.sampleSize = sampleSize;
    }

    public BitmapLoadResult(Exception error) {
        this.bitmap = null;
        this.uri = null;
        this.error = error;
        // Errors carry a fixed sample size of 1.
        this.sampleSize = 1;
    }
}
