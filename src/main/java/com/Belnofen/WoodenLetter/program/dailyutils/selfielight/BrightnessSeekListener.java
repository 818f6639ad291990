/*
 * Applies seek bar progress to one of two activities, picking the effect by the mode fixed at
 * construction. Mode 0 sets the window brightness of a SelfieLightActivity, and mode 1 turns the
 * progress into that activity's light color. Any other mode passes the progress to a
 * PerlerBeadActivity as its merge threshold and shows it in a label. Each branch casts the owner,
 * so the owner must be the activity type its mode expects, or the cast throws ClassCastException.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.selfielight;

import android.graphics.Color;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadActivity;

public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BaseActivity owner;
    public final int mode;

    public BrightnessSeekListener(BaseActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BaseActivity context = this.owner;
        switch (mode) {
            case 0:
                if (fromUser) {
                    // Progress 0 is raised to 1, so the lowest brightness sent is 0.01. For
                    // example, progress 0 gives 0.01 and 50 gives 0.5.
                    float brightness = (progress < 1 ? 1 : progress) / 100.0f;
                    SelfieLightActivity selfieLightActivity = (SelfieLightActivity) context;
                    int i = SelfieLightActivity.INITIAL_MODE;
                    // The attributes are read, changed and written back with setAttributes,
                    // because editing the returned object alone does not reach the window.
                    WindowManager.LayoutParams attrs = selfieLightActivity.getWindow().getAttributes();
                    attrs.screenBrightness = brightness;
                    selfieLightActivity.getWindow().setAttributes(attrs);
                }
                return;
            case 1:
                // Only user drags recolor the light. Saturation 0.75 and value 1.0 stay fixed, so
                // the bar changes the hue alone.
                if (fromUser) {
                    // progress is used directly as the hue
                    int newColor = Color.HSVToColor(new float[]{progress, 0.75f, 1.0f});
                    int i = SelfieLightActivity.INITIAL_MODE;
                    ((SelfieLightActivity) context).setLightColor(newColor, false);
                }
                return;
            default:
                // This branch does not check fromUser, so it also runs for programmatic progress
                // changes. The label is updated only when the activity's layout contains it.
                PerlerBeadActivity perlerBeadActivity = (PerlerBeadActivity) context;
                perlerBeadActivity.setMergeThreshold(progress);
                TextView tvValue = perlerBeadActivity.findViewById(com.Belnofen.WoodenLetter.R.id.tv_perler_merge_value);
                if (tvValue != null) {
                    tvValue.setText(perlerBeadActivity.getString(com.Belnofen.WoodenLetter.R.string.perler_merge_value, progress));
                }
                return;
        }
    }

    /**
     * Touch start and stop need no work, because every effect happens on each progress change.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
