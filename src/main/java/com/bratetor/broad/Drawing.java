/*
 * Builds each finger stroke as a Path with a Paint made from the pen settings at touch-down. Pen
 * and soft-pen strokes are shown live in onDraw over the bitmap, while eraser strokes are cleared
 * straight into the bitmap as the finger moves. On lift, the stroke is drawn into the bitmap,
 * appended to History.tertiary, and the redo list is emptied. History.dispatchDraw rebuilds the
 * bitmap from tertiary whenever the bitmap is recreated, so the drawing survives size changes.
 */
package com.bratetor.broad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Drawing board: finger strokes with a pen, an eraser or a soft (blurred) pen, drawn into a
 * transparent bitmap over whatever lies behind the view, with undo and redo.
 */
public class Drawing extends View {
    public static final int PEN = 1;
    public static final int ERASER = 2;
    public static final int BLUR = 3;

    private Bitmap bitmap;
    private Canvas canvas;
    private final History history = new History(this);
    private final Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
    private int penType = PEN;
    private int penSize = 10;
    private int penColor = Color.BLACK;
    private Path path;
    private Paint pathPaint;
    private float lastX;
    private float lastY;
    private Object callBack;

    public Drawing(Context context) {
        super(context);
    }

    public Drawing(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(Object callBack) {
        this.callBack = callBack;
    }

    public Object getCallBack() {
        return callBack;
    }

    /** 1 pen, 2 eraser, 3 soft pen. */
    public void setPenType(int penType) {
        this.penType = penType;
    }

    public int getPenType() {
        return penType;
    }

    public void setPenSize(int penSize) {
        this.penSize = penSize;
    }

    public int getPenSize() {
        return penSize;
    }

    public void setPenColor(int penColor) {
        this.penColor = penColor;
    }

    public int getPenColor() {
        return penColor;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public History getHistory() {
        return history;
    }

    public int getBitmapWidth() {
        return bitmap != null ? bitmap.getWidth() : getWidth();
    }

    public int getBitmapHeight() {
        return bitmap != null ? bitmap.getHeight() : getHeight();
    }

    public int getCanvasWidth() {
        return getWidth();
    }

    public int getCanvasHeight() {
        return getHeight();
    }

    /** Starts an empty (transparent) drawing of the given size. */
    public void initBitmap(int width, int height) {
        // Bitmap.createBitmap rejects a zero or negative size, so each side is raised to at least
        // 1; a view laid out at 0 by 0 gets a 1 by 1 bitmap.
        bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    public void resize(int width, int height) {
        initBitmap(width, height);
        // The new bitmap starts transparent, so the kept strokes are replayed at their original
        // coordinates, and anything past the new edges is clipped.
        history.dispatchDraw();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skips the rebuild when the bitmap already has the new size, for example after resize was
        // called with exactly these dimensions.
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            initBitmap(w, h);
            history.dispatchDraw();
        }
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        super.onDraw(viewCanvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            viewCanvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        }
        // An eraser stroke is left out here because its CLEAR paint has already been applied to
        // the bitmap during the moves.
        if (path != null && penType != ERASER) {
            viewCanvas.drawPath(path, pathPaint);
        }
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Size and colour are fixed when the stroke starts, so changing them mid-stroke only
        // affects the next stroke.
        paint.setStrokeWidth(penSize);
        paint.setColor(penColor);
        if (penType == ERASER) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else if (penType == BLUR) {
            // BlurMaskFilter needs a radius above zero, so a pen size of 0 still gives a radius of
            // 1.
            paint.setMaskFilter(new BlurMaskFilter(Math.max(penSize, 1), BlurMaskFilter.Blur.NORMAL));
        }
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                pathPaint = newPaint();
                path.moveTo(x, y);
                // The point list restarts with every stroke and is cleared again on lift.
                history.quaternary.clear();
                history.quaternary.add(new float[]{x, y});
                break;
            case MotionEvent.ACTION_MOVE:
                // Refuses a move with no stroke in progress, such as one arriving after an up or
                // cancel.
                if (path == null) return false;
                // Smooths the line with a curve whose control point is the previous touch and
                // whose end is the midpoint; from (0,0) to (10,20) the curve ends at (5,10).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                history.quaternary.add(new float[]{x, y});
                // Redrawing the whole eraser path on each move repeats earlier clears, which
                // changes nothing because cleared pixels stay transparent.
                if (penType == ERASER && canvas != null) {
                    canvas.drawPath(path, pathPaint);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (path == null) return false;
                // The curves stop at midpoints, so this line reaches the actual lift point.
                path.lineTo(x, y);
                Stroke stroke = new Stroke(path, pathPaint);
                if (canvas != null) stroke.drawOn(canvas);
                history.tertiary.add(stroke);
                // A newly drawn stroke empties the redo list.
                history.secondary.clear();
                history.quaternary.clear();
                path = null;
                break;
            default:
                return false;
        }
        // Runs only for handled events, so the next move's control point is the last accepted
        // touch.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** One finished stroke. */
    public static final class Stroke {
        public final Path path;
        public final Paint paint;

        public Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }

        public void drawOn(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Strokes of the drawing: tertiary holds the drawn ones in order, secondary the undone ones
     * (redo moves the last back), quaternary the points of the stroke being drawn.
     */
    public static final class History {
        public Drawing primary;
        public final ArrayList<Object> secondary = new ArrayList<>();
        public final ArrayList<Object> tertiary = new ArrayList<>();
        public final ArrayList<Object> quaternary = new ArrayList<>();

        public History(Drawing drawing) {
            this.primary = drawing;
        }

        /** Redraws the drawing from its drawn strokes. */
        public void dispatchDraw() {
            Drawing drawing = primary;
            // Nothing is replayed before the first size change or initBitmap call creates the
            // canvas.
            if (drawing == null || drawing.canvas == null) return;
            // Clears to transparent and then replays in drawing order, so a later eraser stroke
            // removes only what earlier strokes drew.
            drawing.bitmap.eraseColor(Color.TRANSPARENT);
            for (Object stroke : tertiary) {
                ((Stroke) stroke).drawOn(drawing.canvas);
            }
            drawing.invalidate();
        }
    }
}
