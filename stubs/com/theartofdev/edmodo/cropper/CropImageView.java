// Stand-in for the android-image-cropper library's CropImageView (com.theartofdev.edmodo.cropper,
// not served here): shows an image (loaded from a uri off the main thread), rotated, flipped and
// zoomed as asked, under a CropOverlayView whose window the user moves and resizes (free or at a
// fixed aspect ratio). It crops the image to that window and saves the crop to a uri, reporting to
// its listeners.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends FrameLayout {

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public interface OnSetCropOverlayMovedListener {
        void onCropOverlayMoved(Rect rect);
    }

    public interface OnCropWindowChangedListener {
        void onCropWindowChanged();
    }

    /** What a crop produced: the saved uri or the bitmap, or the error. */
    public static class CropResult {
        private final Uri originalUri;
        private final Bitmap bitmap;
        private final Uri uri;
        private final Exception error;
        private final float[] cropPoints;
        private final Rect cropRect;
        private final Rect wholeImageRect;
        private final int rotation;
        private final int sampleSize;

        public CropResult(Uri originalUri, Bitmap bitmap, Uri uri, Exception error, float[] cropPoints,
                          Rect cropRect, Rect wholeImageRect, int rotation, int sampleSize) {
            this.originalUri = originalUri;
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
            this.cropPoints = cropPoints;
            this.cropRect = cropRect;
            this.wholeImageRect = wholeImageRect;
            this.rotation = rotation;
            this.sampleSize = sampleSize;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public float[] getCropPoints() {
            return cropPoints;
        }

        public Rect getCropRect() {
            return cropRect;
        }

        public Rect getWholeImageRect() {
            return wholeImageRect;
        }

        public int getRotation() {
            return rotation;
        }

        public int getSampleSize() {
            return sampleSize;
        }
    }

    private static final int MAX_SIDE = 2048;
    private static final float MAX_ZOOM = 4f;

    final Matrix displayMatrix = new Matrix();
    final RectF window = new RectF();
    private final ImageView imageView;
    private final CropOverlayView overlay;
    private Bitmap original;
    private Bitmap shown;
    private Uri imageUri;
    private int sampleSize = 1;
    private int rotatedDegrees;
    private boolean flippedHorizontally;
    private boolean flippedVertically;
    private float zoom = 1f;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean autoZoomEnabled = true;
    private boolean multiTouchEnabled;
    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnCropImageCompleteListener onCropImageCompleteListener;
    OnSetCropOverlayMovedListener onSetCropOverlayMovedListener;
    OnCropWindowChangedListener onCropWindowChangedListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        overlay = new CropOverlayView(context, this);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public OnCropImageCompleteListener getOnCropImageCompleteListener() {
        return onCropImageCompleteListener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    public void setOnSetCropOverlayMovedListener(OnSetCropOverlayMovedListener listener) {
        onSetCropOverlayMovedListener = listener;
    }

    public void setOnCropWindowChangedListener(OnCropWindowChangedListener listener) {
        onCropWindowChangedListener = listener;
    }

    public void setAutoZoomEnabled(boolean enabled) {
        autoZoomEnabled = enabled;
    }

    public boolean isAutoZoomEnabled() {
        return autoZoomEnabled;
    }

    public void setMultiTouchEnabled(boolean enabled) {
        multiTouchEnabled = enabled;
    }

    public boolean isMultiTouchEnabled() {
        return multiTouchEnabled;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    /** Loads the image off the main thread (at most 2048 px a side) and then reports it. */
    public void setImageUriAsync(Uri uri) {
        imageUri = uri;
        new Thread(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            int sample = 1;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
                    sample *= 2;
                }
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    // Unlike the library, which also reads the image's EXIF orientation and
                    // rotates the loaded bitmap to match, this stub decodes the pixels as stored,
                    // so a photo tagged as rotated shows unrotated and getRotatedDegrees starts at
                    // 0.
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                if (bitmap == null) {
                    throw new IllegalArgumentException("Failed to decode image: " + uri);
                }
            } catch (Exception e) {
                error = e;
            }
            final Bitmap loaded = bitmap;
            final Exception failure = error;
            final int usedSample = sample;
            post(() -> {
                if (loaded != null) {
                    sampleSize = usedSample;
                    setBitmap(loaded);
                }
                if (onSetImageUriCompleteListener != null) {
                    onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
                }
            });
        }).start();
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageUri = null;
        sampleSize = 1;
        setBitmap(bitmap);
    }

    private void setBitmap(Bitmap bitmap) {
        original = bitmap;
        rotatedDegrees = 0;
        flippedHorizontally = false;
        flippedVertically = false;
        rebuild();
    }

    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    public void setRotatedDegrees(int degrees) {
        int normalized = ((degrees % 360) + 360) % 360;
        if (normalized != rotatedDegrees) {
            rotatedDegrees = normalized;
            rebuild();
        }
    }

    public void rotateImage(int degrees) {
        setRotatedDegrees(rotatedDegrees + degrees);
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    public void setFlippedHorizontally(boolean flipped) {
        if (flipped != flippedHorizontally) {
            flippedHorizontally = flipped;
            rebuild();
        }
    }

    public boolean isFlippedVertically() {
        return flippedVertically;
    }

    public void setFlippedVertically(boolean flipped) {
        if (flipped != flippedVertically) {
            flippedVertically = flipped;
            rebuild();
        }
    }

    public void flipImageHorizontally() {
        setFlippedHorizontally(!flippedHorizontally);
    }

    public void flipImageVertically() {
        setFlippedVertically(!flippedVertically);
    }

    public float getZoom() {
        return zoom;
    }

    public float getMaxZoom() {
        return MAX_ZOOM;
    }

    /** Zooms the image (1 to 4 times its fitted size) around the crop window. */
    public void setZoom(float zoom) {
        this.zoom = Math.max(1f, Math.min(MAX_ZOOM, zoom));
        updateMatrix();
    }

    void toggleZoom() {
        setZoom(zoom < 1.5f ? 2f : 1f);
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetWindow();
    }

    public boolean isFixedAspectRatio() {
        return fixedAspectRatio;
    }

    public void setAspectRatio(int x, int y) {
        aspectRatioX = Math.max(1, x);
        aspectRatioY = Math.max(1, y);
        fixedAspectRatio = true;
        resetWindow();
    }

    /** The fixed aspect ratio as (x, y). */
    public android.util.Pair<Integer, Integer> getAspectRatio() {
        return new android.util.Pair<>(aspectRatioX, aspectRatioY);
    }

    float aspectRatio() {
        return fixedAspectRatio ? aspectRatioX / (float) aspectRatioY : 0f;
    }

    /** Back to the unrotated, unflipped, unzoomed image with the largest crop window. */
    public void resetCropRect() {
        rotatedDegrees = 0;
        flippedHorizontally = false;
        flippedVertically = false;
        zoom = 1f;
        rebuild();
    }

    /** The bounds of the whole (rotated and flipped) image, or null while none is loaded. */
    public Rect getWholeImageRect() {
        // This stub gives the size of the shown bitmap, which is already downsampled, rotated and
        // flipped; the library gives the unrotated original image's size, its loaded size times
        // the sample size.
        return shown == null ? null : new Rect(0, 0, shown.getWidth(), shown.getHeight());
    }

    /** The crop window in the image's pixels. */
    public Rect getCropRect() {
        if (shown == null) {
            return null;
        }
        // This stub's rect is in the shown bitmap's pixels, which are downsampled by sampleSize
        // and already rotated and flipped; the library gives the crop rect in the original image's
        // full-size, unrotated pixels.
        Rect rect = new Rect();
        window.round(rect);
        rect.intersect(0, 0, shown.getWidth(), shown.getHeight());
        return rect;
    }

    public float[] getCropPoints() {
        // These are the window's corners in the shown bitmap's sampled, rotated pixels; the
        // library maps its crop points back onto the source bitmap at its original rotation.
        return new float[]{window.left, window.top, window.right, window.top,
                window.right, window.bottom, window.left, window.bottom};
    }

    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        if (rect == null || rect.isEmpty()) {
            return null;
        }
        // This stub always cuts the crop from the shown bitmap, so an image loaded with a sample
        // size above 1 gives a lower-resolution crop; in that case the library decodes the crop
        // again from the image uri at full resolution.
        return Bitmap.createBitmap(shown, rect.left, rect.top, rect.width(), rect.height());
    }

    /**
     * Crops off the main thread, scales the crop down to fit reqWidth x reqHeight when both are
     * positive, writes it to the uri and reports the result to the crop-complete listener.
     */
    public void saveCroppedImageAsync(Uri saveUri, Bitmap.CompressFormat format, int quality, int reqWidth, int reqHeight) {
        final Bitmap cropped = getCroppedImage();
        final Rect cropRect = getCropRect();
        final Rect whole = getWholeImageRect();
        final float[] points = getCropPoints();
        new Thread(() -> {
            Exception error = null;
            try {
                if (cropped == null) {
                    throw new IllegalStateException("No image to crop");
                }
                Bitmap result = cropped;
                if (reqWidth > 0 && reqHeight > 0 && (cropped.getWidth() > reqWidth || cropped.getHeight() > reqHeight)) {
                    float scale = Math.min(reqWidth / (float) cropped.getWidth(), reqHeight / (float) cropped.getHeight());
                    result = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                            Math.max(1, Math.round(cropped.getHeight() * scale)), true);
                }
                try (OutputStream out = "file".equals(saveUri.getScheme())
                        ? new java.io.FileOutputStream(saveUri.getPath())
                        : getContext().getContentResolver().openOutputStream(saveUri)) {
                    result.compress(format == null ? Bitmap.CompressFormat.JPEG : format, quality, out);
                }
            } catch (Exception e) {
                error = e;
            }
            final CropResult result = new CropResult(imageUri, null, saveUri, error, points, cropRect, whole,
                    rotatedDegrees, sampleSize);
            post(() -> {
                if (onCropImageCompleteListener != null) {
                    onCropImageCompleteListener.onCropImageComplete(this, result);
                }
            });
        }).start();
    }

    private void rebuild() {
        if (original == null) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(rotatedDegrees);
        m.postScale(flippedHorizontally ? -1 : 1, flippedVertically ? -1 : 1);
        shown = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), m, true);
        imageView.setImageBitmap(shown);
        zoom = 1f;
        resetWindow();
    }

    private void resetWindow() {
        if (shown == null) {
            return;
        }
        float w = shown.getWidth();
        float h = shown.getHeight();
        float ratio = aspectRatio();
        if (ratio > 0) {
            float ww = Math.min(w, h * ratio);
            float wh = ww / ratio;
            window.set((w - ww) / 2, (h - wh) / 2, (w + ww) / 2, (h + wh) / 2);
        } else {
            window.set(0, 0, w, h);
        }
        updateMatrix();
        windowChanged(true);
    }

    void windowChanged(boolean finished) {
        overlay.invalidate();
        if (onSetCropOverlayMovedListener != null) {
            onSetCropOverlayMovedListener.onCropOverlayMoved(getCropRect());
        }
        if (finished && onCropWindowChangedListener != null) {
            onCropWindowChangedListener.onCropWindowChanged();
        }
    }

    RectF imageBounds() {
        return shown == null ? new RectF() : new RectF(0, 0, shown.getWidth(), shown.getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        displayMatrix.reset();
        if (shown != null && getWidth() > 0 && getHeight() > 0) {
            float fit = Math.min(getWidth() / (float) shown.getWidth(), getHeight() / (float) shown.getHeight()) * 0.9f;
            float scale = fit * zoom;
            float cx = zoom > 1f ? window.centerX() : shown.getWidth() / 2f;
            float cy = zoom > 1f ? window.centerY() : shown.getHeight() / 2f;
            displayMatrix.postScale(scale, scale);
            displayMatrix.postTranslate(getWidth() / 2f - cx * scale, getHeight() / 2f - cy * scale);
        }
        imageView.setImageMatrix(displayMatrix);
        overlay.invalidate();
    }
}
