// Stand-in for the android-image-cropper library's CropOverlayView (com.theartofdev.edmodo.cropper,
// not served here): draws the crop window of its CropImageView (the rest dimmed, a border, thirds
// guidelines and corner handles); a drag inside moves the window, a drag at a corner resizes it
// (keeping a fixed aspect ratio), and a double tap zooms in or back out.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a crop window over the owner's image and lets touches move or resize it. The window lives
 * in image coordinates in owner.window: it is mapped to the screen through owner.displayMatrix for
 * drawing and corner hit tests, and touch points are mapped back through the inverse matrix before
 * they change it. A down event grabs a corner within touchRadius or starts a drag inside the
 * window. Each move calls windowChanged(false), and the end of a grab calls windowChanged(true).
 * The window stays inside owner.imageBounds(). Double taps off a corner toggle the owner's zoom.
 */
public class CropOverlayView extends View {
    private final CropImageView owner;
    private final Paint dim = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guide = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchRadius;
    private final GestureDetector gestures;
    private int corner = -1;
    private boolean moving;
    private float lastX;
    private float lastY;

    CropOverlayView(Context context, CropImageView owner) {
        super(context);
        this.owner = owner;
        float density = context.getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        dim.setColor(0x99000000);
        border.setColor(0xFFFFFFFF);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * density);
        guide.setColor(0x88FFFFFF);
        guide.setStrokeWidth(density);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return toggleZoomAt(e.getX(), e.getY());
            }
        });
    }

    /** Zooms in (or back out when zoomed) unless the tap is on a corner handle; always consumed. */
    public boolean toggleZoomAt(float x, float y) {
        if (cornerAt(x, y) < 0) {
            owner.toggleZoom();
        }
        return true;
    }

    private RectF shownWindow() {
        RectF r = new RectF(owner.window);
        owner.displayMatrix.mapRect(r);
        return r;
    }

    private int cornerAt(float x, float y) {
        RectF r = shownWindow();
        float[][] corners = {{r.left, r.top}, {r.right, r.top}, {r.right, r.bottom}, {r.left, r.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= touchRadius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (owner.getWholeImageRect() == null) {
            return;
        }
        RectF r = shownWindow();
        canvas.drawRect(0, 0, getWidth(), r.top, dim);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), dim);
        canvas.drawRect(0, r.top, r.left, r.bottom, dim);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, dim);
        for (int i = 1; i < 3; i++) {
            float gx = r.left + r.width() * i / 3f;
            float gy = r.top + r.height() * i / 3f;
            canvas.drawLine(gx, r.top, gx, r.bottom, guide);
            canvas.drawLine(r.left, gy, r.right, gy, guide);
        }
        canvas.drawRect(r, border);
        float h = touchRadius / 2;
        canvas.drawRect(r.left - 2, r.top - 2, r.left + h, r.top + h, border);
        canvas.drawRect(r.right - h, r.top - 2, r.right + 2, r.top + h, border);
        canvas.drawRect(r.right - h, r.bottom - h, r.right + 2, r.bottom + 2, border);
        canvas.drawRect(r.left - 2, r.bottom - h, r.left + h, r.bottom + 2, border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (owner.getWholeImageRect() == null) {
            return false;
        }
        gestures.onTouchEvent(event);
        Matrix inverse = new Matrix();
        owner.displayMatrix.invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = cornerAt(event.getX(), event.getY());
                moving = corner < 0 && shownWindow().contains(event.getX(), event.getY());
                lastX = p[0];
                lastY = p[1];
                return corner >= 0 || moving;
            case MotionEvent.ACTION_MOVE:
                if (corner >= 0) {
                    resize(p[0], p[1]);
                } else if (moving) {
                    move(p[0] - lastX, p[1] - lastY);
                }
                lastX = p[0];
                lastY = p[1];
                owner.windowChanged(false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (corner >= 0 || moving) {
                    owner.windowChanged(true);
                }
                corner = -1;
                moving = false;
                return true;
            default:
                return true;
        }
    }

    private void move(float dx, float dy) {
        RectF w = owner.window;
        RectF bounds = owner.imageBounds();
        dx = Math.max(bounds.left - w.left, Math.min(bounds.right - w.right, dx));
        dy = Math.max(bounds.top - w.top, Math.min(bounds.bottom - w.bottom, dy));
        w.offset(dx, dy);
    }

    private void resize(float x, float y) {
        RectF w = owner.window;
        RectF bounds = owner.imageBounds();
        float min = Math.min(bounds.width(), bounds.height()) / 10f;
        x = Math.max(bounds.left, Math.min(bounds.right, x));
        y = Math.max(bounds.top, Math.min(bounds.bottom, y));
        float fixedX = corner == 0 || corner == 3 ? w.right : w.left;
        float fixedY = corner == 0 || corner == 1 ? w.bottom : w.top;
        float width = Math.max(min, Math.abs(x - fixedX));
        float height = Math.max(min, Math.abs(y - fixedY));
        float ratio = owner.aspectRatio();
        if (ratio > 0) {
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        float left = corner == 0 || corner == 3 ? fixedX - width : fixedX;
        float top = corner == 0 || corner == 1 ? fixedY - height : fixedY;
        if (left >= bounds.left && top >= bounds.top && left + width <= bounds.right && top + height <= bounds.bottom) {
            w.set(left, top, left + width, top + height);
        }
    }
}
