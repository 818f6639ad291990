/*
 * Draws a vertical line with a filled dot at 70% of its height and lets the user drag it sideways.
 * Drags change translationX. The overridden setTranslationX reports each new offset to the
 * listener, whether a drag or other code set it.
 */
package com.Belnofen.WoodenLetter.program.aiutils.aiphoto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.Belnofen.WoodenLetter.util.DensityUtil;
import com.Belnofen.WoodenLetter.util.ThemeUtils;

public class HorizontalDragBar extends View {
    private final Paint linePaint;
    private final Paint circlePaint;

    private int height;
    private int color;
    /**
     * Field initializers run after the View constructor, so getContext() is already available
     * here; an EXACTLY width in onMeasure replaces this 32dp default.
     */
    private int dotSize = DensityUtil.dpToPx(getContext(), 32f);//dp
    float lastTouchX;

    private PositionListener positionListener;

    public HorizontalDragBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        color = ThemeUtils.getThemeColor(context);
        linePaint = new Paint();
        linePaint.setStrokeWidth(8.0f);
        linePaint.setColor(color);
        linePaint.setAntiAlias(true);

        circlePaint = new Paint();
        circlePaint.setColor(color);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // dotSize >> 1 halves the width: with dotSize 96, the line runs at x=48 and the dot has
        // radius 48, centred at 0.7 times height.
        canvas.drawLine(dotSize >> 1, 0, dotSize >> 1, height, linePaint);
        canvas.drawCircle(dotSize >> 1, height * 0.7f, dotSize >> 1, circlePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            dotSize = widthSize;
        }
        // Height falls back to 32dp unless it is exact; the measured width stays dotSize, so the
        // line and dot are centred in it.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = DensityUtil.dpToPx(getContext(), 32f);
        }
        setMeasuredDimension(dotSize, height);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.getX();
            }
            case MotionEvent.ACTION_MOVE -> {
                float deltaX;
                // getX is relative to this view, so once the view shifts by deltaX the finger sits
                // at lastTouchX again, which is why MOVE never updates it; a touch down at 10
                // followed by a move to 15 adds 5.
                deltaX = event.getX() - lastTouchX;
                setTranslationX(getTranslationX() + deltaX);
            }
        }
        // Returning true, also for ACTION_DOWN, keeps the later MOVE events coming to this view.
        return true;
    }

    public void setColor(int color) {
        if (this.color != color) {
            this.color = color;
            linePaint.setColor(color);
            circlePaint.setColor(color);
            invalidate();
        }
    }

    public void setOnPositionListener(PositionListener p) {
        this.positionListener = p;
    }

    @Override
    public void setTranslationX(float translationX) {
        super.setTranslationX(translationX);
        if (positionListener != null) {
            positionListener.onPositionChanged(translationX);
        }
    }
}
