// Stand-in for the RuleView library's ruler (com.zjun.widget, not served here): a horizontal ruler
// of tick marks, one tenth apart, with the current value under a centre line. Dragging sideways
// moves the value (one tenth per tick spacing); setCurrentValue moves it directly. Each change is
// told to the value listener.
package com.zjun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RuleView extends View {
    /** Told the new value after each change. */
    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tickSpacing;
    private OnValueChangedListener listener;
    private float currentValue;
    private float lastX;

    public RuleView(Context context) {
        this(context, null);
    }

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickSpacing = 10 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(float value) {
        currentValue = Math.round(value * 10) / 10f;
        invalidate();
        if (listener != null) {
            listener.onValueChanged(currentValue);
        }
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        int first = (int) Math.floor(currentValue * 10 - centre / tickSpacing);
        for (int tick = first; (tick - currentValue * 10) * tickSpacing + centre <= getWidth(); tick++) {
            float x = (tick - currentValue * 10) * tickSpacing + centre;
            canvas.drawLine(x, 0, x, getHeight() * (tick % 10 == 0 ? 0.6f : 0.3f), paint);
        }
        paint.setColor(Color.RED);
        canvas.drawLine(centre, 0, centre, getHeight(), paint);
        paint.setColor(Color.GRAY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int ticks = (int) ((lastX - event.getX()) / tickSpacing);
            if (ticks != 0) {
                lastX -= ticks * tickSpacing;
                setCurrentValue(currentValue + ticks / 10f);
            }
        }
        return true;
    }
}
