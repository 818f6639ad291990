/*
 * Passes AudioManager focus callbacks on to a WheelSpinSound.LoopBackend by handing the stored
 * backend and each focus change code to the static LoopBackend.onFocusChanged.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final WheelSpinSound.LoopBackend backend;

    public AudioFocusListener(WheelSpinSound.LoopBackend backend) {
        this.backend = backend;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        WheelSpinSound.LoopBackend.onFocusChanged(this.backend, focusChange);
    }
}
