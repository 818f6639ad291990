/*
 * Displays a bitmap under a centred crop frame of fixed aspect ratio, dims everything outside the
 * frame, overlays dashed head and shoulder guides, and reports the frame as a fraction of the
 * bitmap. updateCropRect sizes the frame and rebuilds drawMatrix whenever the view size or the
 * ratio changes. onDraw paints through drawMatrix, and getNormalizedCropRect inverts drawMatrix
 * into transformMatrix to map the frame back onto the bitmap. Assigning the public bitmap field
 * does not refit anything by itself; only a call to updateCropRect does. Touch events are handed
 * to a scale detector and a gesture detector.
 */
package com.Belnofen.WoodenLetter.program.imageutils.idphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class IDPhotoCropView extends View {
    /**
     * Read by updateCropRect, onDraw and getNormalizedCropRect; while null, nothing is drawn and
     * the normalized rect is the full 0..1 square.
     */
    public Bitmap bitmap;
    public final Matrix transformMatrix;  // inverse of drawMatrix, used for normalizing
    public final Paint bitmapPaint;
    public final RectF cropRect;
    public final RectF ovalRect;          // head guide oval
    public final RectF tempRect;
    public final Path guidePath;          // shoulder guide line
    public final Paint dashPaint;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    public final Paint borderPaint;
    public float targetAspectRatio;       // width / height of the crop frame
    public final Matrix drawMatrix;       // maps the bitmap into view coordinates
    public final Paint maskPaint;         // dims everything outside the crop frame

    public IDPhotoCropView(Context context, AttributeSet set) {
        super(context, set, 0);
        // Starting frame ratio; a frame taller than it is wide whenever the value is below 1.
        targetAspectRatio = 0.71428573F;
        drawMatrix = new Matrix();
        transformMatrix = new Matrix();
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(160, 0, 0, 0));
        paint.setStyle(Paint.Style.FILL);
        maskPaint = paint;

        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(Color.WHITE);
        // The solid border and the dashed guides share this stroke style.
        Paint.Style style = Paint.Style.STROKE;
        paint2.setStyle(style);
        paint2.setStrokeWidth(3.0F);
        borderPaint = paint2;

        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setColor(Color.argb(180, 255, 255, 255));
        paint1.setStyle(style);
        paint1.setStrokeWidth(2.0F);
        paint1.setPathEffect(new DashPathEffect(new float[]{12.0F, 12.0F}, 0.0F));
        dashPaint = paint1;

        cropRect = new RectF();
        ovalRect = new RectF();
        tempRect = new RectF();
        guidePath = new Path();
        // Each detector gets a listener built with this view.
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(0, this));
        gestureDetector = new GestureDetector(context, new GestureListener(0, this));
    }

    /**
     * Places the crop frame in the middle of the view and scales the bitmap so that it
     * covers the frame, centred on it.
     */
    public final void updateCropRect() {
        // Before layout, or with no bitmap, cropRect and drawMatrix stay as they were.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (bitmap == null) {
            return;
        }
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float maxWidth = viewWidth * 0.88F;
        float maxHeight = viewHeight * 0.88F;
        float ratio = targetAspectRatio;
        float cropHeight = maxWidth / ratio;
        float cropWidth;
        // The frame must fit within 88% of both sides, so the height is tried first from the width
        // limit. For example, a 1000x1000 view with ratio 0.5 gives height 1760, which is over
        // 880, so the frame becomes 440x880 at left 280 and top 60.
        if (cropHeight > maxHeight) {
            cropWidth = maxHeight * ratio;
            cropHeight = maxHeight;
        } else {
            cropWidth = maxWidth;
        }
        float top = (viewHeight - cropHeight) / 2.0F;
        float left = (viewWidth - cropWidth) / 2.0F;
        RectF rect = cropRect;
        rect.set(left, top, cropWidth + left, top + cropHeight);

        Bitmap bitmap = this.bitmap;
        // Taking the larger factor makes the bitmap cover the frame on both axes. With the 440x880
        // frame, a 400x400 bitmap gets max(1.1, 2.2) = 2.2 and becomes 880x880, translated to (60,
        // 60).
        float scale = Math.max(cropWidth / bitmap.getWidth(), cropHeight / bitmap.getHeight());
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        float centerX = rect.centerX();
        float halfScaledWidth = bitmapWidth * scale / 2.0F;
        float centerY = rect.centerY();
        float halfScaledHeight = bitmapHeight * scale / 2.0F;
        Matrix matrix = drawMatrix;
        // Resetting discards any earlier zoom or pan, so a size or ratio change starts again from
        // the fitted view.
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(centerX - halfScaledWidth, centerY - halfScaledHeight);
        invalidate();
    }

    /**
     * Returns the crop frame in bitmap coordinates, each side scaled to 0..1.
     */
    public final RectF getNormalizedCropRect() {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            return new RectF(0.0F, 0.0F, 1.0F, 1.0F);
        }
        Matrix matrix = drawMatrix;
        Matrix inverse = transformMatrix;
        // drawMatrix holds only scale and translation, so mapping the frame through its inverse
        // yields an axis-aligned rectangle in bitmap pixels.
        matrix.invert(inverse);
        RectF rect = new RectF(cropRect);
        inverse.mapRect(rect);
        // Each side is divided by the bitmap size and clamped to 0..1, so parts of the frame lying
        // past the bitmap edge are cut back to it.
        return new RectF(
                Math.min(Math.max(rect.left / bitmap.getWidth(), 0.0F), 1.0F),
                Math.min(Math.max(rect.top / bitmap.getHeight(), 0.0F), 1.0F),
                Math.min(Math.max(rect.right / bitmap.getWidth(), 0.0F), 1.0F),
                Math.min(Math.max(rect.bottom / bitmap.getHeight(), 0.0F), 1.0F));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            return;
        }
        // save and restore keep drawMatrix from affecting the overlays drawn afterwards in view
        // coordinates.
        canvas.save();
        canvas.concat(drawMatrix);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, bitmapPaint);
        canvas.restore();

        // dim the area outside the crop frame
        canvas.save();
        int sdk = Build.VERSION.SDK_INT;
        RectF rect = cropRect;
        // Android API 26 and later use clipOutRect; older versions get the same cut-out through a
        // DIFFERENCE clip.
        if (sdk >= 26) {
            canvas.clipOutRect(rect);
        } else {
            canvas.clipRect(rect, Region.Op.DIFFERENCE);
        }
        canvas.drawRect(0.0F, 0.0F, getWidth(), getHeight(), maskPaint);
        canvas.restore();

        canvas.drawRoundRect(rect, 16.0F, 16.0F, borderPaint);

        // head oval
        float ovalWidth = rect.width() * 0.42F;
        float height = rect.height();
        float centerX = rect.centerX();
        float ovalCenterY = rect.top + rect.height() * 0.35F;
        float halfOvalWidth = ovalWidth / 2.0F;
        float halfOvalHeight = 0.38F * height / 2.0F;
        float ovalBottom = halfOvalHeight + ovalCenterY;
        RectF oval = ovalRect;
        oval.set(centerX - halfOvalWidth, ovalCenterY - halfOvalHeight, halfOvalWidth + centerX, ovalBottom);
        Paint paint = dashPaint;
        canvas.drawOval(oval, paint);

        // shoulders
        Path path = guidePath;
        path.reset();
        // The neck sits 8% of the frame height below the oval's bottom edge.
        float neckY = rect.height() * 0.08F + ovalBottom;
        float halfShoulderWidth = rect.width() * 0.72F / 2.0F;
        // Two quadratic curves run from 10 px above the frame bottom, at 36% of the frame width
        // either side of centre, and meet 8 px below the neck line at the centre.
        path.moveTo(centerX - halfShoulderWidth, rect.bottom - 10.0F);
        float controlOffset = ovalWidth * 0.4F;
        path.quadTo(centerX - controlOffset, neckY, centerX, neckY + 8.0F);
        path.quadTo(centerX + controlOffset, neckY, centerX + halfShoulderWidth, rect.bottom - 10.0F);
        canvas.drawPath(path, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            updateCropRect();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The scale detector is called before the gesture detector, so both always see every
        // event. The event counts as consumed if either detector reports it.
        boolean scaleHandled = scaleDetector.onTouchEvent(event);
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return scaleHandled || super.onTouchEvent(event);
    }

    public final void setTargetAspectRatio(float ratio) {
        // An unchanged ratio returns early, so repeated calls do not reset the current zoom and
        // pan through updateCropRect.
        if (targetAspectRatio == ratio) {
            return;
        }
        this.targetAspectRatio = ratio;
        updateCropRect();
    }
}
