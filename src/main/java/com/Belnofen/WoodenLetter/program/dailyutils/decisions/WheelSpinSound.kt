package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/**
 * Ticks while the wheel turns: one short tone each time the spin passes another of [STEPS] equal
 * parts, so the ticks slow down with the wheel. Silent when switched off or when the phone's ringer
 * is not in normal mode.
 */
class WheelSpinSound(context: Context) {
    private val audio = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var tones: ToneGenerator? = null
    private var enabled = true
    private var running = false
    private var lastStep = -1

    fun setEnabled(value: Boolean) {
        enabled = value
        if (!value) stop()
    }

    /** A spin of about [durationMillis] begins. */
    fun start(durationMillis: Long) {
        running = durationMillis > 0
        lastStep = -1
    }

    /** [fraction] of the spin (0 to 1) has passed. */
    fun progress(fraction: Float) {
        if (!running || !enabled || audio.ringerMode != AudioManager.RINGER_MODE_NORMAL) return
        val step = (fraction.coerceIn(0f, 1f) * STEPS).toInt()
        if (step == lastStep) return
        lastStep = step
        try {
            val generator = tones ?: ToneGenerator(AudioManager.STREAM_MUSIC, 40).also { tones = it }
            generator.startTone(ToneGenerator.TONE_PROP_BEEP, 20)
        } catch (e: RuntimeException) {
            // No audio output is available; the wheel turns silently.
        }
    }

    fun stop() {
        running = false
        tones?.stopTone()
    }

    fun release() {
        stop()
        tones?.release()
        tones = null
    }

    companion object {
        const val STEPS = 40
    }
}
