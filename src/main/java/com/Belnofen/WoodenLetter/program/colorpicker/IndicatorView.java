/*
 * Draws the colour-picker crosshair: two centre lines and two concentric rings in the current
 * colour, inset by edgePadding. It takes its size from the measure spec and falls back to 32 dp
 * per side when the size is not exact. Dragging moves it by changing its translation, not its
 * layout position.
 */
package com.Belnofen.WoodenLetter.program.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.Belnofen.WoodenLetter.util.DensityUtil;

public class IndicatorView extends View {

    private int color = Color.GRAY;
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Ring stroke thickness; half of it is subtracted from the opaque ring's radius, so that
     * stroke stays inside the padded edge.
     */
    private int strokeWidth = DensityUtil.dpToPx(getContext(), 8);
    private int edgePadding = DensityUtil.dpToPx(getContext(), 4);

    public IndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint linePaint = new Paint();
        linePaint.setColor(color);
        linePaint.setStrokeWidth(3f);
        linePaint.setAntiAlias(true);
        Paint circlePaint = new Paint();
        circlePaint.setColor(color);
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setStyle(Paint.Style.STROKE);

        // draw cross line
        canvas.drawLine(measuredWidth / 2, edgePadding, measuredWidth / 2, measuredHeight - edgePadding, linePaint);
        canvas.drawLine(edgePadding, measuredHeight / 2, measuredWidth - edgePadding, measuredHeight / 2, linePaint);

        // draw circle
        canvas.drawCircle(measuredWidth / 2, measuredHeight / 2, (measuredWidth / 2) - (strokeWidth / 2) - edgePadding, circlePaint);

        // Alpha is set after the first ring, so only the second ring is translucent; setAlpha
        // keeps the RGB of color.
        circlePaint.setAlpha(155);
        canvas.drawCircle(measuredWidth / 2, measuredHeight / 2, (measuredWidth / 2) - edgePadding, circlePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Any mode other than EXACTLY, including AT_MOST, uses the 32 dp default.
        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else {
            measuredWidth = DensityUtil.dpToPx(getContext(), 32);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else {
            measuredHeight = DensityUtil.dpToPx(getContext(), 32);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stored in view coordinates and not updated on moves. Because the view shifts by
                // each delta, every later getX is measured from the moved view, so each move adds
                // only the finger's travel since the previous event.
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(getTranslationX() + (event.getX() - touchDownX));
                setTranslationY(getTranslationY() + (event.getY() - touchDownY));
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returns true for every action, so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Touch-down point in the view's own coordinates, written on ACTION_DOWN and read on each
     * ACTION_MOVE.
     */
    float touchDownX;
    float touchDownY;

    /**
     * Redraws only when the colour actually changes, so repeated samples of the same shade cost no
     * invalidate.
     */
    public void setColor(int color) {
        if (this.color != color) {
            this.color = color;
            invalidate();
        }
    }
}
