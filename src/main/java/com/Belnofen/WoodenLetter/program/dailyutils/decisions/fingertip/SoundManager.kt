/*
 * Plays raw sound resources through one SoundPool, built lazily and limited to a single stream.
 * play loads the resource and starts it from the load-complete listener, so sound begins only
 * after decoding succeeds. The stream id it gets back is kept for stopping.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions.fingertip

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool

class SoundManager(val context: Context) {
    private var soundPool: SoundPool? = null
    private var currentStreamId: Int? = null
    var isEnable: Boolean? = true
    /**
     * Builds the pool on first use and reuses it after that. STREAM_MUSIC attributes tie playback
     * to the media volume.
     */
    private fun getSoundPool(): SoundPool? {
        if (soundPool == null) {
            val soundPoolBuilder = SoundPool.Builder()
            soundPoolBuilder.setMaxStreams(1)
            soundPoolBuilder.setAudioAttributes(
                AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
            soundPool = soundPoolBuilder.build()
        }
        return soundPool
    }

    fun play(soundRes: Int,loopTime: Int = 0) {
        // A null isEnable counts as disabled, the same as false.
        if(isEnable != true){
            return
        }
        val soundId: Int? = getSoundPool()?.load(context, soundRes, 1)
        // loopTime is the SoundPool loop count, where 0 plays once and -1 loops forever. Each call
        // loads the sample again and replaces the pool's one load listener.
        getSoundPool()?.setOnLoadCompleteListener { pool, sampleId, status ->
            if (status == 0) {
                if (soundId != null) {
                    currentStreamId = pool.play(
                        sampleId,
                        1.0f,
                        1.0f,
                        1,
                        loopTime,
                        1.0f
                    )
                }
            }
        }
    }

    private fun stopCurrentVoice() {
        if (currentStreamId != null) {
            getSoundPool()?.stop(currentStreamId!!)
        }
    }
}
