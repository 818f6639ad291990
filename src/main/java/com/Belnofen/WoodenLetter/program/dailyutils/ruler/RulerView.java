/*
 * Draws a millimetre scale, an indicator line and a round readout, and lets the user move the line
 * by dragging, with D-pad left and right, or with accessibility scroll actions. All numbers live
 * in one RulerModel: unitMM is pixels per millimetre, offset is the screen x of the zero mark,
 * span is the usable width and position is the line's distance from offset. Each input path clears
 * measuredOverride and sets position through CommonUtils.clampToLimit with span as the limit. It
 * then refreshes the content description and redraws.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.WoodUtils;

import java.util.Locale;

import app.error.CommonUtils;

/**
 * Horizontal ruler with a draggable indicator line. The reading is shown in centimetres inside a
 * circle, with the remaining millimetres in a smaller circle beside it.
 */
public final class RulerView extends View {

    public final RulerModel state;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final float density;

    public final int tickColor, backgroundColor, circleColor, textColor;

    /**
     * True from an ACTION_DOWN near the line until ACTION_UP, ACTION_CANCEL, or a second pointer
     * going down or up.
     */
    public boolean dragging;

    /**
     * Distance from the line to the finger at ACTION_DOWN. It is subtracted from later x values so
     * the line does not jump to the finger.
     */
    public float touchStartX;

    public RulerView(final RulerActivity activity) {
        super(activity, null, 0);

        var dots = RulerUnits.getPixelsPerMm(activity);
        if (!CommonUtils.isPositiveFloat(dots)) {
            // Fallback: 160 dots per inch, expressed in dots per millimetre
            dots = 160 / 25.4;
        }
        state = new RulerModel();
        // The reading starts at 10 mm with no pixel position yet. The first onSizeChanged with a
        // positive span turns it into position 10 * unitMM and clears it.
        state.measuredOverride = 10 * 1.0;
        state.unitMM = dots;

        density = activity.getResources().getDisplayMetrics().density;

        tickColor = activity.getColor(R.color.dk_gray);
        backgroundColor = activity.getColor(R.color.white);
        circleColor = activity.getColor(R.color.light_black);
        textColor = WoodUtils.getAccentColor(activity);

        setBackgroundColor(backgroundColor);

        // Focus lets onKeyDown receive D-pad keys. Accessibility importance exposes the reading
        // and the scroll actions.
        setFocusable(true);
        setClickable(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        updateDescription();
    }

    public void updateDescription() {
        final var activity = getContext();
        // Rounds to the nearest whole millimetre, then shows centimetres with one decimal in the
        // default locale: 37.6 mm becomes 38 and then "3.8".
        final var format = String.format(Locale.getDefault(), "%.1f", Math.floor(getMeasuredMillimeters() + 0.5) / 10);
        setContentDescription(activity.getString(R.string.ruler_reading_description, format));
    }

    public double getMeasuredMillimeters() {
        var override = state.measuredOverride;
        return override != null ? override : state.position / state.unitMM;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (getWidth() <= 0 || getHeight() <= 0) return;

        final var state = this.state;
        // Millimetres between two ticks for the current scale and span.
        final var scale = CommonUtils.computeScale(state.unitMM, state.span);
        // Screen x of the zero mark.
        final var xStart = state.offset;
        // Pixels between two ticks.
        final var spacing = scale * state.unitMM;
        // Only the scale depends on this check; the indicator line and readout are drawn even when
        // spacing is zero, infinite or NaN.
        if (CommonUtils.isPositiveFinite(spacing)) {
            // Cap the number of ticks drawn.
            var maxTicks = (int) Math.min(2000, Math.floor(state.span / spacing));

            paint.setTextSize(20 * density);
            paint.setTextAlign(Paint.Align.CENTER);

            var prevRight = -Float.MAX_VALUE;
            for (var i = 0; i <= maxTicks; i++) {
                var ticks = i * scale;

                var x = (float) (xStart + i * spacing);

                // With steps of 10 mm or more every tick is major; otherwise every tenth tick is
                // major and every fifth is medium.
                var isMajor = scale >= 10 || i % 10 == 0;
                var isMinor = scale >= 5 || i % 5 == 0;
                var tickHeight = 45 * density * (isMajor ? 1.0f : isMinor ? 0.75f : 0.5f);

                paint.setColor(tickColor);
                canvas.drawRect(x - 1, 0, x + 1, tickHeight, paint);

                if (isMajor) {
                    // Labels show centimetres rounded to whole numbers, so with 1 mm steps tick 10
                    // reads "1" and tick 20 reads "2".
                    var labelString = String.format(Locale.getDefault(), "%.0f", ticks / 10);
                    var labelWidth = paint.measureText(labelString);
                    var labelLeft = x - labelWidth / 2;
                    // Skip labels that would overlap the previous one.
                    if (!(labelLeft >= 4 * density + prevRight)) continue;

                    paint.setColor(textColor);
                    canvas.drawText(labelString, x, 65 * density, paint);
                    // Only labels that are drawn move prevRight, so after a skip the next label is
                    // still tested against the last one shown, with a 4 dp gap.
                    prevRight = x + labelWidth / 2;
                }
            }
        }

        paint.setColor(tickColor);
        paint.setStrokeWidth(density);
        final var posX = (float) (xStart + state.position);
        canvas.drawLine(posX, 0, posX, getHeight(), paint);
        // The radius is 46 dp, capped at a quarter of the smaller side. The inner ring and the
        // small circle use 40/46 and 20/46 of it, so they shrink in proportion.
        final var radius = Math.min(46 * density, Math.min(getWidth(), getHeight()) / 4f);
        final var cx = getWidth() / 2f;
        final var cy = getHeight() / 2f;

        paint.setColor(circleColor);
        canvas.drawCircle(cx, cy, radius, paint);

        paint.setColor(tickColor);
        canvas.drawCircle(cx, cy, radius * 40 / 46, paint);

        final var mmF = getMeasuredMillimeters();
        // Both parts come from the reading rounded to a whole millimetre: 37.6 mm rounds to 38,
        // giving "3" in the large circle and "8" in the small one.
        var degreeString = String.format(Locale.getDefault(), "%.0f", Math.floor(Math.floor(mmF + 0.5) / 10));
        var minuteString = String.format(Locale.getDefault(), "%.0f", Math.floor(mmF + 0.5) % 10);

        paint.setColor(backgroundColor);
        paint.setTextSize(40 * density);

        var textWidth = paint.measureText(degreeString);
        if (textWidth > radius * 1.5f)
            paint.setTextSize(paint.getTextSize() * radius * 1.5f / textWidth);

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(degreeString, cx, cy - (paint.ascent() + paint.descent()) / 2f, paint);

        // The small circle's right edge meets the large circle's right edge, and its centre sits
        // on the large circle's bottom edge.
        final var cxMinute = cx + radius - (radius * 20 / 46);
        final var cyMinute = cy + radius;

        paint.setColor(circleColor);
        canvas.drawCircle(cxMinute, cyMinute, radius * 20 / 46, paint);

        paint.setColor(backgroundColor);
        paint.setTextSize(20 * density);
        canvas.drawText(minuteString, cxMinute, cyMinute - (paint.ascent() + paint.descent()) / 2f, paint);

    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (!isEnabled()) return false;
        final var state = this.state;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch within 32 dp of the line starts a drag. A touch farther away falls
                // through to return false, so the rest of that gesture is not delivered here.
                if (!(Math.abs(event.getX() - (state.offset + state.position)) > 32 * density)) {
                    dragging = true;
                    touchStartX = event.getX() - (float) (state.offset + state.position);
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Subtracting the grab distance keeps the line under the same part of the
                    // finger.
                    final var x = event.getX() - touchStartX;
                    state.measuredOverride = null;
                    state.position = CommonUtils.clampToLimit(x - state.offset, state.span);
                    updateDescription();
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    final var x = event.getX() - touchStartX;
                    state.measuredOverride = null;
                    state.position = CommonUtils.clampToLimit(x - state.offset, state.span);
                    updateDescription();
                    invalidate();

                    // After the final position is applied, the drag ends, the parent may intercept
                    // touches again, and a click is reported through View.performClick.
                    dragging = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    super.performClick();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The drag ends without applying this x, so the line stays where the last
                // ACTION_MOVE left it. These actions are consumed even when no drag is running.
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return dragging;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Each press moves the line by unitMM pixels, which is one millimetre: with unitMM 6.3
            // and position 63, right gives 69.3, about 11 mm.
            final var direction = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1;
            final var state = this.state;
            state.measuredOverride = null;
            state.position = CommonUtils.clampToLimit(
                    (state.offset + state.position) + direction * state.unitMM - state.offset, state.span);
            updateDescription();
            invalidate();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(final AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
    }

    @Override
    public boolean performAccessibilityAction(final int action, final Bundle arguments) {
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD ||
                action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
            final var direction = action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD ? 1 : -1;
            final var state = this.state;
            state.measuredOverride = null;
            state.position = CommonUtils.clampToLimit(
                    (state.offset + state.position) + direction * state.unitMM - state.offset, state.span);
            updateDescription();
            invalidate();
            return true;
        }
        return super.performAccessibilityAction(action, arguments);
    }

    public void setUnitMM(final double unitMM) {
        final var state = this.state;
        // A rejected value leaves unitMM unchanged, but the description is still refreshed and the
        // view redrawn.
        if (CommonUtils.isPositiveFloat(unitMM)) {
            // Position stays in pixels, so the reading changes with the scale: 63 px reads 10 mm
            // at 6.3 and 9 mm at 7.
            state.unitMM = unitMM;
            // 把指针位置 clamp 回合法区间
            state.position = CommonUtils.clampToLimit(state.position, state.span);
        }
        updateDescription();
        invalidate();
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        final var state = this.state;
        final double width = w;
        final double margin = 34 * density;
        final double usableWidth = CommonUtils.isFinite(width) ? Math.max(0.0, width) : 0.0;
        // 宽度不足以显示刻度时,先保存当前读数
        if (state.span > 0 && usableWidth <= Math.max(0.0, margin) * 2) state.measuredOverride = state.position / state.unitMM;
        // 左右对称留白 34dp
        state.offset = CommonUtils.clampToLimit(margin, usableWidth / 2.0);
        // Span is the width left after the offset on both sides, never negative: offset 93.5 on a
        // 1080 px width leaves 893.
        state.span = Math.max(0.0, usableWidth - state.offset * 2.0);

        if (state.span > 0  && state.measuredOverride != null) {
            // span 恢复:把保存的毫米读数换算回指针位置。
            state.position = CommonUtils.clampToLimit(state.measuredOverride * state.unitMM, state.span);
            state.measuredOverride = null;
        } else {
            // 把 position 重新 clamp 到合法区间。
            state.position = CommonUtils.clampToLimit(state.position, state.span);
        }
        updateDescription();
    }

}
