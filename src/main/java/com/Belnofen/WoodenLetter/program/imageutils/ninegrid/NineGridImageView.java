/*
 * Image view that draws a dashed three-by-three guide over its image and falls back to 300dp on
 * any axis not given an exact size. onMeasure stores the chosen width and height in fields, and
 * onDraw reads those fields to place two vertical and two horizontal lines at one and two thirds.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.install.ScreenUtils;

public class NineGridImageView extends AppCompatImageView {
    /**
     * A fully opaque grey, copied into the paint in initPaint; changing this field afterwards does
     * not change the existing paint.
     */
    private int gridColor = 0xFF757575;
    private Paint gridPaint;

    private int measuredWidth, measuredHeight;

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint();
    }

    private void initPaint() {
        gridPaint = new Paint();

        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(3);
        gridPaint.setColor(gridColor);
        // Draws dashes of 4px with 4px gaps, starting at phase 0, on a 3px stroke.
        gridPaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Lines are drawn after the image so they sit on top of it.
        super.onDraw(canvas);

        // For example, a 900px width gives x1 = 299.997 and x2 = 599.994.
        float x1 = (float) (measuredWidth * 0.33333);
        canvas.drawLine(x1, 0, x1, measuredHeight, gridPaint);

        float x2 = 2.0F * x1;
        canvas.drawLine(x2, 0, x2, measuredHeight, gridPaint);

        float y1 = (float) (measuredHeight * 0.33333);
        canvas.drawLine(0, y1, measuredWidth, y1, gridPaint);

        float y2 = 2.0F * y1;
        canvas.drawLine(0, y2, measuredWidth, y2, gridPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else {
            // Under UNSPECIFIED or AT_MOST the width is set to 300dp rather than taken from the
            // spec size.
            measuredWidth = ScreenUtils.dpToPx(getContext(), 300);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else {
            measuredHeight = ScreenUtils.dpToPx(getContext(), 300);
        }

        // Replaces the size that super.onMeasure set, using the same values that onDraw reads.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
