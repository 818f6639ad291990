/*
 * Immutable result of loading an image for cropping. It holds either a bitmap with two int values
 * and flip flags, or an error with the Uri and every other field null, zero or false.
 */
package app.crop.async;

import android.graphics.Bitmap;
import android.net.Uri;

public final class CropResult {

    public final Uri uri;

    public final Bitmap bitmap;

    public final Exception error;

    public final int width, height;

    public final boolean flipHorizontally, flipVertically;

    public CropResult(Uri uri, Bitmap cropImage, int rotateInt, int width, boolean flipHorizontally, boolean flipVertically) {
        this.uri = uri;
        this.bitmap = cropImage;
        this.width = width;
        // The third constructor argument is stored as height and the fourth as width.
        this.height = rotateInt;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        this.error = null;
    }

    public CropResult(Uri uri, Exception error) {
        this.uri = uri;
        bitmap = null;
        width = 0;
        height = 0;
        flipHorizontally = false;
        flipVertically = false;
        this.error = error;
    }
}
