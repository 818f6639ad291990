/*
 * Animated two-digit flip-clock card built from two stacked TextViews: the visible one holds the
 * shown value and the invisible one the next value. startFlip or setFlipValue must run first to
 * set flipType and maxValue, and startFlip also computes the next text and starts a Scroller whose
 * Y offset runs from 0 to the view height. dispatchDraw polls that scroller instead of
 * computeScroll, and it draws both halves plus a camera-rotated flap and a light or shadow
 * overlay. When the scroll ends it swaps the two texts, and it can chain further flips until
 * timesCount reaches targetTimes.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.Belnofen.WoodenLetter.ThemeStyleables;

import java.util.Calendar;
import java.util.Objects;

public class FlipLayout extends FrameLayout {
    public final String logTag;
    public final Camera camera;
    public String flipType;
    public final Matrix matrix = new Matrix();
    public final Rect upperRect = new Rect();
    public final Rect lowerRect = new Rect();

    public boolean flipDown = true;
    public final Paint lightPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public int maxValue;
    public int flipHeight;
    public int flipWidth;
    public final TextView invisibleTextView;
    public final TextView visibleTextView;
    public final Scroller scroller;

    public int timesCount = 0;
    public int targetTimes = 0;
    public boolean isFlipping = false;
    public float textSize = 158.0f;
    public int customNumber = 0;

    public FlipLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.logTag = "FlipLayout";
        this.camera = new Camera();
        // Attribute index 0 is the background (a resource, or else a color), 1 is the text color
        // (opaque black by default) and 2 is the text size.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ThemeStyleables.FLIP_LAYOUT);
        int backgroundResId = typedArray.getResourceId(0, -1);
        int color = backgroundResId == -1 ? typedArray.getColor(0, -1) : -1;
        // The pixel size is divided by density plus 0.5 because setTextSize takes scaled units.
        // Example: 72 px at density 2 gives 36.5.
        float dimension = (typedArray.getDimension(2, 36.0f) / context.getResources().getDisplayMetrics().density) + 0.5f;
        int textColor = typedArray.getColor(1, ViewCompat.MEASURED_STATE_MASK);
        typedArray.recycle();
        this.scroller = new Scroller(context, new DecelerateInterpolator());
        this.invisibleTextView = new TextView(context);
        this.invisibleTextView.setTextSize(dimension);
        this.invisibleTextView.setText("00");
        this.invisibleTextView.setGravity(Gravity.CENTER);
        this.invisibleTextView.setIncludeFontPadding(false);
        this.invisibleTextView.setTextColor(textColor);
        if (backgroundResId == -1) {
            this.invisibleTextView.setBackgroundColor(color);
        } else {
            this.invisibleTextView.setBackgroundResource(backgroundResId);
        }
        // The visible view is added after the invisible one, so the normal child pass draws it on
        // top.
        addView(this.invisibleTextView);
        this.visibleTextView = new TextView(context);
        this.visibleTextView.setTextSize(dimension);
        this.visibleTextView.setText("00");
        this.visibleTextView.setGravity(Gravity.CENTER);
        this.visibleTextView.setIncludeFontPadding(false);
        this.visibleTextView.setTextColor(textColor);
        if (backgroundResId == -1) {
            this.visibleTextView.setBackgroundColor(color);
        } else {
            this.visibleTextView.setBackgroundResource(backgroundResId);
        }
        addView(this.visibleTextView);
        this.shadowPaint.setColor(ViewCompat.MEASURED_STATE_MASK);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.lightPaint.setColor(-1);
        this.lightPaint.setStyle(Paint.Style.FILL);
    }

    // Scroller progress is polled in dispatchDraw instead.
    @Override // android.view.View
    public final void computeScroll() {
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // While the scroll runs, this branch draws the whole flip frame and ends with
        // postInvalidate, which drives the next frame.
        if (!this.scroller.isFinished() && this.scroller.computeScrollOffset()) {
            canvas.save();
            // The static upper half shows the old value when flipping down and the new value when
            // flipping up; the lower half shows the other value.
            canvas.clipRect(this.upperRect);
            drawChild(canvas, this.flipDown ? this.visibleTextView : this.invisibleTextView, 0L);
            canvas.restore();
            canvas.save();
            canvas.clipRect(this.lowerRect);
            drawChild(canvas, this.flipDown ? this.invisibleTextView : this.visibleTextView, 0L);
            canvas.restore();
            canvas.save();
            this.camera.save();
            float deg = getDeg();
            // Up to 90 degrees the flap is the old value's half folding away. Past 90 it is the
            // new value's opposite half, rotated by deg - 180, so with flipDown at 135 degrees it
            // rotates by -45.
            TextView textView = deg > 90.0f ? this.invisibleTextView : this.visibleTextView;
            if (deg > 90.0f) {
                canvas.clipRect(this.flipDown ? this.upperRect : this.lowerRect);
                Camera camera = this.camera;
                boolean z = this.flipDown;
                float f = deg - 180.0f;
                if (!z) {
                    f = -f;
                }
                camera.rotateX(f);
            } else {
                canvas.clipRect(this.flipDown ? this.lowerRect : this.upperRect);
                Camera camera2 = this.camera;
                boolean z2 = this.flipDown;
                if (!z2) {
                    deg = -deg;
                }
                camera2.rotateX(deg);
            }
            this.camera.getMatrix(this.matrix);
            // Scaling in by 4 before the camera matrix and out after it keeps the size but cuts
            // the perspective foreshortening to a quarter.
            this.matrix.preScale(0.25f, 0.25f);
            this.matrix.postScale(4.0f, 4.0f);
            // The translate pair makes the rotation pivot around the view's center instead of its
            // top-left corner.
            this.matrix.preTranslate(-(getWidth() / 2), -(getHeight() / 2));
            this.matrix.postTranslate(getWidth() / 2, getHeight() / 2);
            canvas.concat(this.matrix);
            if (textView != null) {
                drawChild(canvas, textView, 0L);
            }
            float deg2 = getDeg();
            Log.d(this.logTag, "deg: " + deg2);
            if (deg2 < 90.0f) {
                // Overlay alpha rises with the angle and peaks at 100 of 255 at 90 degrees.
                // Example: 45 degrees gives 50.
                int i = (int) ((deg2 / 90.0f) * 100.0f);
                Log.d(this.logTag, "小于90度时的透明度-------------------> " + i);
                this.lightPaint.setAlpha(i);
                this.shadowPaint.setAlpha(i);
                canvas.drawRect(this.flipDown ? this.lowerRect : this.upperRect, this.flipDown ? this.lightPaint : this.shadowPaint);
            } else {
                // Past 90 degrees alpha falls back toward zero as the flap settles. Example: 135
                // degrees gives 50.
                int i2 = (int) ((Math.abs(deg2 - 180.0f) / 90.0f) * 100.0f);
                Log.d(this.logTag, "大于90度时的透明度-------------> " + i2);
                this.shadowPaint.setAlpha(i2);
                this.lightPaint.setAlpha(i2);
                canvas.drawRect(!this.flipDown ? this.lowerRect : this.upperRect, !this.flipDown ? this.lightPaint : this.shadowPaint);
            }
            this.camera.restore();
            canvas.restore();
            postInvalidate();
            return;
        }
        // Once the scroll has ended, the texts swap so the new value becomes visible and the old
        // one waits in the invisible view. Both are padded to two digits.
        if (this.isFlipping) {
            String visibleText = this.visibleTextView.getText().toString().length() < 2 ? "0" + this.visibleTextView.getText().toString() : this.visibleTextView.getText().toString();
            String invisibleText = this.invisibleTextView.getText().toString().length() < 2 ? "0" + this.invisibleTextView.getText().toString() : this.invisibleTextView.getText().toString();
            this.visibleTextView.setText(invisibleText);
            this.invisibleTextView.setText(visibleText);
            drawChild(canvas, this.visibleTextView, 0L);
        }
        if (this.scroller.isFinished() && !this.scroller.computeScrollOffset()) {
            this.isFlipping = false;
        }
        // Reaching the target resets both counters to 0, which ends the chain of flips.
        if (this.timesCount >= this.targetTimes) {
            this.timesCount = 0;
            this.targetTimes = 0;
            return;
        }
        this.timesCount++;
        refreshInvisibleText();
        this.isFlipping = true;
        int remaining = this.targetTimes - this.timesCount;
        // The duration is 500 ms minus 44 ms per remaining flip, with remaining clamped to at
        // least 1. Example: 3 remaining gives 368 ms.
        this.scroller.startScroll(0, 0, 0, this.flipHeight, 500 - ((remaining > 0 ? remaining : 1) * 44));
        postInvalidate();
    }

    /**
     * Maps the scroll offset to degrees: an offset of 0 to flipHeight becomes 0 to 180. Example:
     * an offset of 50 with a height of 200 gives 45.
     */
    private float getDeg() {
        return (this.scroller.getCurrY() * 1.0f) / this.flipHeight * 180.0f;
    }

    /**
     * Calendar fields 11, 10, 12 and 13 are HOUR_OF_DAY, HOUR, MINUTE and SECOND. An unknown
     * flipType gives 0, and a null flipType makes the string switch throw NullPointerException.
     */
    private int getTime() {
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(11);
        int hour = calendar.get(10);
        int minute = calendar.get(12);
        int second = calendar.get(13);
        switch (this.flipType) {
            case "MINUTE":
                return minute;
            case "SECOND":
                return second;
            case "CUSTOM_NUMBER":
                return this.customNumber;
            case "HOUR_OF_DAY":
                return hourOfDay;
            case "HOUR":
                return hour;
            default:
                return 0;
        }
    }

    /**
     * Computes the next value for the invisible view: custom numbers are used as they are,
     * flipping down subtracts one, and the result wraps by maxValue.
     */
    public final void refreshInvisibleText() {
        int time = getTime();
        if (Objects.equals(this.flipType, "CUSTOM_NUMBER")) {
            time = this.customNumber;
        } else if (this.flipDown) {
            time--;
        }
        // Example: SECOND at 0 with flipDown and maxValue 60 gives -1, which wraps to 59. A custom
        // number is never raised from below zero.
        if (time < 0 && !Objects.equals(this.flipType, "CUSTOM_NUMBER")) {
            time += this.maxValue;
        }
        // Values at or above maxValue drop by one maxValue, so a custom 61 with maxValue 60 shows
        // "01".
        String strValueOf = String.valueOf(time >= this.maxValue ? time - this.maxValue : time);
        if (strValueOf.length() < 2) {
            strValueOf = "0" + strValueOf;
        }
        this.invisibleTextView.setText(strValueOf);
    }

    public int getCurrentValue() {
        // Throws NumberFormatException if the visible text is not an integer.
        return Integer.parseInt(this.visibleTextView.getText().toString());
    }

    public float getFLipTextSize() {
        return this.textSize;
    }

    public int getTimesCount() {
        return this.timesCount;
    }

    public TextView getmInvisibleTextView() {
        return this.invisibleTextView;
    }

    public TextView getmVisibleTextView() {
        return this.visibleTextView;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        for (int i5 = 0; i5 < getChildCount(); i5++) {
            // Both cards fill the measured flip size and overlap exactly, which the clip-based
            // halves rely on.
            getChildAt(i5).layout(0, 0, this.flipWidth, this.flipHeight);
        }
        Rect rect = this.upperRect;
        rect.top = 0;
        rect.left = 0;
        rect.right = getWidth();
        // With integer halving an odd height goes to the lower rect. Example: height 201 gives
        // upper 0 to 100 and lower 100 to 201.
        this.upperRect.bottom = getHeight() / 2;
        Rect rect2 = this.lowerRect;
        rect2.top = getHeight() / 2;
        this.lowerRect.left = 0;
        this.lowerRect.right = getWidth();
        this.lowerRect.bottom = getHeight();
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Spec sizes are taken whatever the measure mode, so the layout needs bounded sizes from
        // its parent.
        this.flipWidth = View.MeasureSpec.getSize(i);
        int size = View.MeasureSpec.getSize(i2);
        this.flipHeight = size;
        setMeasuredDimension(this.flipWidth, size);
    }

    public void setCustomNumber(int i) {
        this.customNumber = i;
    }

    public void setFLipTextColor(int i) {
        for (int i2 = 0; i2 < getChildCount(); i2++) {
            // Every child is cast to TextView, which holds because the constructor adds only the
            // two TextViews.
            TextView textView = (TextView) getChildAt(i2);
            if (textView != null) {
                textView.setTextColor(i);
            }
        }
    }

    public void setFLipTextSize(float f) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            if (textView != null) {
                // textSize changes only if at least one child exists.
                this.textSize = f;
                textView.setTextSize(f);
            }
        }
    }

    public void setFlipTextBackground(int i) {
        for (int i2 = 0; i2 < getChildCount(); i2++) {
            View childAt = getChildAt(i2);
            if (childAt != null) {
                childAt.setBackgroundColor(i);
            }
        }
    }

    /**
     * Shows a value at once, with no animation, and records the type and wrap limit used by later
     * flips.
     */
    public final void setFlipValue(int i, int i2, String str) {
        this.flipType = str;
        this.maxValue = i2;
        String strValueOf = String.valueOf(i);
        if (strValueOf.length() < 2) {
            strValueOf = "0" + strValueOf;
        }
        this.visibleTextView.setText(strValueOf);
    }

    /**
     * Always requests a single flip: remaining is 1 - timesCount, taken before timesCount is set
     * to 1, so a flip started from rest lasts 456 ms. dispatchDraw then finds the target reached
     * and resets both counters.
     */
    public final void startFlip(String str, boolean z, int i) {
        this.flipType = str;
        this.maxValue = i;
        this.targetTimes = 1;
        this.flipDown = z;
        refreshInvisibleText();
        this.isFlipping = true;
        int i2 = this.flipHeight;
        int i3 = this.targetTimes - this.timesCount;
        this.scroller.startScroll(0, 0, 0, i2, 500 - ((i3 > 0 ? i3 : 1) * 44));
        this.timesCount = 1;
        postInvalidate();
    }
}
