/*
 * Audio operations for a looping sound: focus, readiness, loop playback, per-stream volume,
 * stopping and release.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

public interface RotationAudioBackend {

    void abandonFocus();

    boolean getReady();

    int playLoop();

    boolean requestFocus();

    void setVolume(int streamId, float volume);

    void stop(int streamId);

    void release();
}
