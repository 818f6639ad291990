/*
 * Plays the sound whose load finishes, once, for the work-timer activity. The selector holds the
 * sample ID to wait for. Completions for other samples, failed loads, a replaced pool and a
 * closing activity are all ignored.
 */
package app.valmeto.callbacks;

import android.media.SoundPool;

import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToWorkActivity;

public final class SoundPoolLoadListener implements SoundPool.OnLoadCompleteListener {
    public final ValmeToWorkActivity activity;
    public final int selector;

    public SoundPoolLoadListener(int i, ValmeToWorkActivity valmeToWorkActivity) {
        this.selector = i;
        this.activity = valmeToWorkActivity;
    }

    @Override // android.media.SoundPool.OnLoadCompleteListener
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        int i3 = ValmeToWorkActivity.DEFAULT_FLAG;
        int i4 = this.selector;
        ValmeToWorkActivity valmeToWorkActivity = this.activity;
        // In SoundPool a status of 0 means success; the second argument is the sample ID that
        // finished loading.
        if (i2 != 0 || i != i4) {
            return;
        }
        // Ignores callbacks from a pool the activity no longer holds.
        if (valmeToWorkActivity.getSoundPool() != soundPool) {
            return;
        }
        if (valmeToWorkActivity.isFinishing() || valmeToWorkActivity.isDestroyed()) {
            return;
        }
        // Full volume on both channels at priority 1 and normal rate; a loop count of 2 repeats
        // the sound twice after the first play, so it sounds three times.
        soundPool.play(i4, 1.0f, 1.0f, 1, 2, 1.0f);
    }
}
