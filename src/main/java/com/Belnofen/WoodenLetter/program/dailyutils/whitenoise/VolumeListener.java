/*
 * Seek bar listener that writes user drags straight into a sound's volume and passes the sound and
 * the new volume to a two-argument callback.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise;

import android.widget.SeekBar;

import com.Belnofen.WoodenLetter.daily.DailyActionFunction2;

/** 用户拖动时更新声音的音量并回调。 */
public final class VolumeListener implements SeekBar.OnSeekBarChangeListener {
    public final CompositionWidgetRequest item;
    public final DailyActionFunction2 callback;

    public VolumeListener(CompositionWidgetRequest item, DailyActionFunction2 listener) {
        this.item = item;
        this.callback = listener;
    }

    @Override public void onProgressChanged(SeekBar sb, int p, boolean user) {
        if (user) {
            // Programmatic progress changes arrive with user false and are ignored; p / 100f maps
            // 70 to 0.7f.
            float volume = p / 100f;
            item.volume = volume;
            callback.invoke(item, volume);
        }
    }

    @Override public void onStartTrackingTouch(SeekBar sb) {}
    @Override public void onStopTrackingTouch(SeekBar sb) {}
}
