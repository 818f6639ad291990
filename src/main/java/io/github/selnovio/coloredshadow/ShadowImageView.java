/*
 * Shows an image over a soft shadow of itself. makeShadow draws the drawable into a bitmap one
 * eighth its size, and OooO0o0 stores it and invalidates. onDraw stretches it with bitmap
 * filtering, which blurs it, into the padded area moved down by the spread, then draws the image
 * on top.
 */
package io.github.selnovio.coloredshadow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with a coloured shadow: a soft, blurred copy of its image drawn below it.
 */
public class ShadowImageView extends AppCompatImageView {
    /**
     * Downscale factor: a 400×200 drawable yields a 50×25 shadow bitmap, whose stretched, filtered
     * pixels give the blur.
     */
    private static final int SCALE = 8;
    private Bitmap shadow;
    /** How far the shadow spreads, in pixels. */
    private int shadowRadius;
    private final Paint shadowPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public ShadowImageView(Context context) {
        this(context, null);
    }

    public ShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default spread is 12 dp in pixels, so at density 2.0 it is 24 px.
        shadowRadius = Math.round(12 * getResources().getDisplayMetrics().density);
        shadowPaint.setAlpha(160);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        OooO0o0(this, makeShadow(drawable));
    }

    /** Shows the drawable with its shadow. */
    public static void OooO0OO(ShadowImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /** Sets the shadow's spread in pixels. */
    public static void OooO0Oo(ShadowImageView view, int radius) {
        // Negative spreads become 0, which turns the shadow off in onDraw.
        view.shadowRadius = Math.max(radius, 0);
        OooO0o0(view, view.makeShadow(view.getDrawable()));
    }

    /** Sets the shadow bitmap to draw. */
    public static void OooO0o0(ShadowImageView view, Bitmap shadow) {
        view.shadow = shadow;
        view.invalidate();
    }

    /** A blurred copy of the image: drawn small and scaled up again with filtering. */
    private Bitmap makeShadow(Drawable drawable) {
        if (drawable == null) return null;
        // Drawables without an intrinsic size fall back to the view's size, which is 0 before
        // layout, so no shadow is made until onSizeChanged retries.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        if (width <= 0 || height <= 0) return null;
        // Each side is at least 1 px, so a 5×5 image still yields a 1×1 bitmap.
        Bitmap small = Bitmap.createBitmap(Math.max(width / SCALE, 1), Math.max(height / SCALE, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        android.graphics.Rect bounds = drawable.copyBounds();
        // The drawable is shared with the view, so its bounds are restored after drawing it small.
        drawable.setBounds(0, 0, small.getWidth(), small.getHeight());
        drawable.draw(canvas);
        drawable.setBounds(bounds);
        return small;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This only fills in a missing shadow; an existing one is kept across resizes.
        if (shadow == null) OooO0o0(this, makeShadow(getDrawable()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shadow != null && shadowRadius > 0) {
            int left = getPaddingLeft() + shadowRadius / 2;
            int top = getPaddingTop() + shadowRadius;
            int right = getWidth() - getPaddingRight() - shadowRadius / 2;
            int bottom = getHeight() - getPaddingBottom() + shadowRadius / 2;
            if (right > left && bottom > top) {
                canvas.drawBitmap(shadow, null, new android.graphics.Rect(left, top, right, bottom), shadowPaint);
            }
        }
        super.onDraw(canvas);
    }
}
