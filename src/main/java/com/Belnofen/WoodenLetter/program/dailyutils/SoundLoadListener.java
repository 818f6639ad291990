package com.Belnofen.WoodenLetter.program.dailyutils;

import android.media.SoundPool;

/**
 * Starts looped playback once the load succeeds, keeping the stream id on the activity.
 */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final Integer soundId;

    public final CountdownActivity activity;

    public SoundLoadListener(Integer soundId, CountdownActivity activity) {
        this.soundId = soundId;
        this.activity = activity;
    }
    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

        // Status 0 means the sample loaded; any other status plays nothing. Only the sample that
        // this listener was set for is played, so an earlier sound still loading never plays.
        if (status == 0) {
            if (soundId != null && sampleId == soundId) {
                // Loop -1 repeats until stopped, at full volume, priority 1 and normal rate.
                activity.setSoundStreamId(soundPool.play(soundId, 1.0f, 1.0f, 1, -1, 1.0f));
            }
        }
    }
}
