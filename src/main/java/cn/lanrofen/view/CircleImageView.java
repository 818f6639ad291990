/*
 * Draws the image as a circle: the current drawable is turned into a bitmap, wrapped in a clamped
 * BitmapShader and painted into the largest circle that fits inside the padding, with an optional
 * fill circle beneath and a border stroke on top. Each image setter goes through initializeBitmap,
 * and each change to size, padding, border width or overlay goes through updateShader, which
 * recomputes the circle bounds and a centre-crop matrix for the shader. Calls made while the
 * superclass constructor runs are only flagged in setupPending and replayed once isReady is set.
 * Only CENTER_CROP is accepted and adjustViewBounds is refused.
 */
package cn.lanrofen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.ThemeStyleables;

public class CircleImageView extends AppCompatImageView {
    /**
     * Final and assigned last in each constructor, so it reads false while the superclass
     * constructor runs and may already call overridden setters; updateShader relies on that to
     * defer its work.
     */
    public final boolean isReady;
    public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    public final RectF drawableRect = new RectF();
    public final RectF borderRect = new RectF();

    public final Matrix shaderMatrix = new Matrix();
    public final Paint bitmapPaint = new Paint();
    public final Paint borderPaint = new Paint();
    public final Paint fillPaint = new Paint();

    public int borderColor = Color.BLACK;
    public int borderWidth = 0;
    public int fillColor = Color.TRANSPARENT;

    /**
     * Like setupPending this has no initializer, so a value set during the superclass constructor
     * survives field initialization.
     */
    public Bitmap bitmap;
    public BitmapShader shader;
    public int bitmapWidth;
    public int bitmapHeight;

    public float drawableRadius;
    public float borderRadius;

    public ColorFilter colorFilter;

    public boolean borderOverlay;
    public boolean disableCircularTransformation;
    public boolean setupPending;


    public CircleImageView(Context context) {
        super(context, null);
        // The setScaleType override accepts CENTER_CROP but does not apply it, so the superclass
        // method is called directly.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        isReady = true;
        if (setupPending) {
            updateShader();
            setupPending = false;
        }
    }

    public CircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Border width, colour, overlay flag and fill colour are read by index from this view's
        // styleable set; the TypedArray must be recycled once read.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ThemeStyleables.styleableIds3, 0, 0);
        borderWidth = typedArray.getDimensionPixelSize(2, 0);
        borderColor = typedArray.getColor(0, Color.BLACK);
        borderOverlay = typedArray.getBoolean(1, false);
        fillColor = typedArray.getColor(3, Color.TRANSPARENT);
        typedArray.recycle();
        super.setScaleType(DEFAULT_SCALE_TYPE);
        isReady = true;
        if (setupPending) {
            updateShader();
            setupPending = false;
        }
    }


    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    @Deprecated
    public int getFillColor() {
        return fillColor;
    }


    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    /**
     * Rebuilds the cached bitmap from whatever drawable the ImageView now holds, then refreshes
     * the shader.
     */
    public final void initializeBitmap() {
        Bitmap bitmap = null;
        // When disabled the bitmap is cleared and onDraw falls back to plain ImageView drawing.
        if (disableCircularTransformation) {
            bitmap = null;
        } else {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    try {
                        if (drawable instanceof ColorDrawable) {
                            // A ColorDrawable has no intrinsic size (-1), which createBitmap
                            // rejects, so it is rendered into a 2x2 bitmap that the shader matrix
                            // later scales over the circle.
                            bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
                        } else {
                            // Other drawables without an intrinsic size make createBitmap throw;
                            // the catch then leaves bitmap null, and nothing is drawn.
                            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
                        }
                        Canvas canvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        bitmap = null;
                    }
                }
            }
        }
        this.bitmap = bitmap;
        updateShader();
    }

    /**
     * Paint order is fill, image, border, so the stroke covers the image edge; with no bitmap
     * nothing is drawn, not even the border.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        if (disableCircularTransformation) {
            super.onDraw(canvas);
        } else if (bitmap != null) {
            if (fillColor != Color.TRANSPARENT) {
                canvas.drawCircle(drawableRect.centerX(), drawableRect.centerY(), drawableRadius, fillPaint);
            }
            canvas.drawCircle(drawableRect.centerX(), drawableRect.centerY(), drawableRadius, bitmapPaint);
            if (borderWidth > 0) {
                canvas.drawCircle(borderRect.centerX(), borderRect.centerY(), borderRadius, borderPaint);
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The view's size is first known here, after layout.
        updateShader();
    }


    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            // Only true is refused; false is accepted but never passed to the superclass.
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }


    public void setBorderColor(int color) {
        if (color != this.borderColor) {
            this.borderColor = color;
            borderPaint.setColor(this.borderColor);
            // Only the paint colour changes, so a redraw is enough without recomputing geometry.
            invalidate();
        }
    }

    @Deprecated
    public void setBorderColorResource(int resId) {
        setBorderColor(getContext().getResources().getColor(resId));
    }

    public void setBorderOverlay(boolean isBorderOverlay) {
        if (isBorderOverlay != borderOverlay) {
            borderOverlay = isBorderOverlay;
            // Overlay and width decide where the image sits relative to the border, so the whole
            // geometry is rebuilt.
            updateShader();
        }
    }

    public void setBorderWidth(int width) {
        if (width != borderWidth) {
            borderWidth = width;
            updateShader();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (colorFilter != this.colorFilter) {
            this.colorFilter = colorFilter;
            // bitmapPaint is still null if this runs inside the superclass constructor, before
            // field initializers assign it.
            if (bitmapPaint != null) {
                bitmapPaint.setColorFilter(this.colorFilter);
            }
            invalidate();
        }
    }

    public void setDisableCircularTransformation(boolean disable) {
        if (disableCircularTransformation != disable) {
            disableCircularTransformation = disable;
            // Builds or clears the bitmap to match the new flag; updateShader is reached through
            // it.
            initializeBitmap();
        }
    }

    @Deprecated
    public void setFillColor(int color) {
        if (color != fillColor) {
            fillColor = color;
            fillPaint.setColor(fillColor);
            invalidate();
        }
    }

    @Deprecated
    public void setFillColorResource(int color) {
        setFillColor(getContext().getResources().getColor(color));
    }


    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // The circle is fitted inside the padding, so any padding change moves and resizes it.
        updateShader();
    }

    @Override
    public final void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        updateShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException("ScaleType " + scaleType + " not supported.");
        }
    }


    @Override
    public void setImageBitmap(Bitmap bm) {
        // super runs first so that getDrawable in initializeBitmap already returns the new image.
        super.setImageBitmap(bm);
        initializeBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        initializeBitmap();
    }


    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        initializeBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        initializeBitmap();
    }

    // Rebuilds the paints, the circle bounds and the centre-crop shader matrix
    public final void updateShader() {
        float divisor = 2.0f;
        if (!isReady) {
            setupPending = true;
        } else if (!(getWidth() == 0 && getHeight() == 0)) {
            if (bitmap == null) {
                // With no bitmap a redraw is enough, since onDraw then draws nothing.
                invalidate();
                return;
            }
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            BitmapShader bitmapShader = new BitmapShader(bitmap, tileMode, tileMode);
            shader = bitmapShader;
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setShader(bitmapShader);

            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);

            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setAntiAlias(true);
            fillPaint.setColor(fillColor);

            bitmapHeight = bitmap.getHeight();
            bitmapWidth = bitmap.getWidth();
            int paddingLeft = getPaddingLeft();
            int width = getWidth();
            int left = paddingLeft + 0;

            int paddingRight = getPaddingRight();
            int paddingTop = getPaddingTop();
            int height = getHeight();
            int top = 0 + paddingTop;

            int paddingBottom = getPaddingBottom();

            int availableWidth = width - left - paddingRight;
            height -= top + paddingBottom;

            // The diameter is the smaller padded side, centred in the padded area; e.g. a 200x100
            // view without padding gives min 100, rectLeft (200-100)/2 = 50 and rectTop 0, so
            // borderRect is (50,0,150,100).
            int min = Math.min(availableWidth, height);
            float rectLeft = ((float) getPaddingLeft()) + ((((float) (getWidth() - getPaddingLeft()) - getPaddingRight()) - ((float) min)) / divisor);
            float rectTop = ((float) getPaddingTop()) + ((((float) (getHeight() - getPaddingTop()) - getPaddingBottom()) - ((float) min)) / divisor);
            float diameter = (float) min;
            RectF rectF = new RectF(rectLeft, rectTop, rectLeft + diameter, rectTop + diameter);
            borderRect.set(rectF);
            // A stroke is centred on its path, so the radius loses half the border width to stay
            // inside the rect; with border 10 it is (100-10)/2 = 45 and the stroke spans 40 to 50
            // from the centre.
            borderRadius = Math.min((borderRect.height() - ((float) borderWidth)) / divisor, (borderRect.width() - ((float) borderWidth)) / divisor);
            drawableRect.set(borderRect);
            if (!borderOverlay && borderWidth > 0) {
                // Without overlay the image shrinks to sit inside the border, inset one pixel less
                // than the width; inset 9 gives an 82x82 rect of radius 41, one pixel under the
                // stroke's inner edge at 40, so no gap shows.
                drawableRect.inset(((float) borderWidth) - 1.0f, ((float) borderWidth) - 1.0f);
            }
            drawableRadius = Math.min(drawableRect.height() / divisor, drawableRect.width() / divisor);
            if (bitmapPaint != null) {
                bitmapPaint.setColorFilter(colorFilter);
            }
            float heightScale;
            float scale;
            float dy;
            // Reset first so scales and translations do not pile up across calls.
            shaderMatrix.set(null);
            float dx = 0.0f;
            // Compares aspect ratios without division: a bitmap wider than the rect is scaled to
            // its height and centred horizontally, otherwise scaled to its width and centred
            // vertically, which gives centre-crop.
            if (((float) bitmapWidth) * drawableRect.height() > drawableRect.width() * ((float) bitmapHeight)) {
                heightScale = drawableRect.height() / ((float) bitmapHeight);
                // E.g. a 400x200 bitmap in the 82x82 rect: 400*82 > 82*200, scale 82/200 = 0.41,
                // scaled width 164, dx = (82-164)/2 = -41.
                dx = (drawableRect.width() - (((float) bitmapWidth) * heightScale)) * 0.5f;
                scale = heightScale;
                dy = 0.0f;
            } else {
                scale = drawableRect.width() / ((float) bitmapWidth);
                dy = (drawableRect.height() - (((float) bitmapHeight) * scale)) * 0.5f;
            }
            shaderMatrix.setScale(scale, scale);
            // Adding 0.5 and casting truncates toward zero, so dx -41 becomes (int)(-40.5) = -40,
            // and adding drawableRect.left 59 puts the bitmap's left edge at 19.
            shaderMatrix.postTranslate(((float) ((int) (0.5f + dx))) + drawableRect.left, ((float) ((int) (dy + 0.5f))) + drawableRect.top);
            shader.setLocalMatrix(shaderMatrix);
            invalidate();
        }
    }


}
