/*
 * Sends a view's key events to one of two ruler screens, chosen by a mode fixed at construction;
 * on the measure screen, left and right D-pad presses shrink or grow the line by one pixel.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

import android.view.KeyEvent;
import android.view.View;
import com.Belnofen.WoodenLetter.BaseActivity;

public final class RulerKeyListener implements View.OnKeyListener {
    public final int keyMode;
    public final BaseActivity owner;

    public RulerKeyListener(BaseActivity owner, int keyMode) {
        this.keyMode = keyMode;
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Mode 0 belongs to the caliper calibration screen, every other mode to the measure screen.
        if (keyMode == 0) {
            return CaliperCalibrationActivity.DragTouchHandler.handleKey((CaliperCalibrationActivity) this.owner, v,
                    keyCode, event);
        }
        // For any nonzero mode the owner must be a MeasureActivity, or this cast throws.
        MeasureActivity activity = (MeasureActivity) this.owner;
        boolean handled;
        if (!activity.getCalculating() && event.getAction() == KeyEvent.ACTION_DOWN
                && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            // Only ACTION_DOWN counts, so one press changes the line once: a span of 120 becomes
            // 119 or 121.
            activity.setLineLength(activity.getSpanPx() + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1.0 : 1.0));
            handled = true;
        } else {
            // Unhandled keys return false, so default key handling still sees them.
            handled = false;
        }
        return handled;
    }
}
