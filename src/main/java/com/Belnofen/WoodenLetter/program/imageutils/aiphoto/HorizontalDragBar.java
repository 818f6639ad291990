/*
 * Draws a thin vertical bar that the user drags sideways, with a filled circle at 70% of its
 * height, in the theme color. Each drag moves the view through translationX. The overridden
 * setTranslationX reports every new offset to the registered listener, whether the move came from
 * a touch or from other code. The width is taken from an exact measure spec and otherwise defaults
 * to 32dp; the height follows the same rule.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.Belnofen.WoodenLetter.util.DensityUtil;
import theme.ThemeColors;

public class HorizontalDragBar extends View {

    /**
     * barSize starts at 32dp and takes the width of an exact measure spec; height is set only in
     * onMeasure, so it is 0 until the first measure.
     */
    private int barSize = DensityUtil.dp2px(getContext(), 32f), height;
    private final Paint linePaint, circlePaint;
    private int barColor;
    private OnPositionListener positionListener;


    public HorizontalDragBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barColor = ThemeColors.getThemeColor(context);
        linePaint = new Paint();
        linePaint.setStrokeWidth(8f);
        linePaint.setColor(barColor);
        linePaint.setAntiAlias(true);

        circlePaint = new Paint();
        circlePaint.setColor(barColor);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shift halves barSize to center the line; e.g. barSize 64 gives x 32.
        canvas.drawLine(barSize >> 1, 0, barSize >> 1, height, linePaint);
        // The circle radius is half the width, so it spans the full bar, and it is centered at 70%
        // of the height, e.g. y 140 for height 200.
        canvas.drawCircle(barSize >> 1, height * 0.7f, barSize >> 1, circlePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // A non-exact width keeps the current barSize, which is 32dp unless an earlier exact spec
        // replaced it.
        if (widthMode == MeasureSpec.EXACTLY) {
            barSize = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = DensityUtil.dp2px(getContext(), 32f);
        }
        setMeasuredDimension(barSize, height);
    }

    /**
     * Touch-down position in the view's own coordinates.
     */
    float downX;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // getX is relative to the moving view, so each move adds the finger's offset from
                // downX; e.g. down at 10 and move to 25 shifts the view by 15, after which the
                // finger is again at x 10 inside it.
                setTranslationX(getTranslationX() + (event.getX() - downX));
                break;
            }
        }
        // Returning true claims the gesture so that move events keep arriving after the down
        // event.
        return true;
    }

    public void setColor(int color) {
        // Skips the redraw when the color is unchanged.
        if (barColor != color) {
            barColor = color;
            linePaint.setColor(color);
            circlePaint.setColor(color);
            invalidate();
        }
    }


    public void setOnPositionListener(OnPositionListener positionListener) {
        this.positionListener = positionListener;
    }

    @Override
    public void setTranslationX(float translationX) {
        super.setTranslationX(translationX);
        if (positionListener != null) {
            positionListener.onPositionChanged(translationX);
        }
    }
}
