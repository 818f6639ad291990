package com.Belnofen.WoodenLetter.program.dailyutils.decisions.cointoss

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Sound and haptic feedback of the coin toss: a short tone when the coin leaves the hand and a
 * longer one with a buzz when it lands. Both switches are kept in the screen's preferences.
 */
class CoinTossSoundManager(context: Context) {
    private val appContext = context.applicationContext
    private val prefs = appContext.getSharedPreferences("coin_toss", Context.MODE_PRIVATE)
    private val vibrator by lazy { getSystemVibrator(this) }
    private var tones: ToneGenerator? = null

    var isSoundEnabled: Boolean
        get() = prefs.getBoolean(KEY_SOUND, true)
        set(value) = prefs.edit().putBoolean(KEY_SOUND, value).apply()

    var isHapticEnabled: Boolean
        get() = prefs.getBoolean(KEY_HAPTIC, true)
        set(value) = prefs.edit().putBoolean(KEY_HAPTIC, value).apply()

    fun playFlipSound() {
        if (isSoundEnabled) tone(ToneGenerator.TONE_PROP_BEEP, 80)
    }

    fun playLandSound() {
        if (isSoundEnabled) tone(ToneGenerator.TONE_PROP_ACK, 150)
        if (isHapticEnabled) vibrator?.takeIf { it.hasVibrator() }
            ?.vibrate(VibrationEffect.createOneShot(40L, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    fun release() {
        tones?.release()
        tones = null
    }

    private fun tone(type: Int, durationMs: Int) {
        try {
            val generator = tones ?: ToneGenerator(AudioManager.STREAM_MUSIC, 60).also { tones = it }
            generator.startTone(type, durationMs)
        } catch (e: RuntimeException) {
            // No audio output is available; the toss goes on silently.
        }
    }

    companion object {
        private const val KEY_SOUND = "sound_enabled"
        private const val KEY_HAPTIC = "haptic_enabled"

        @JvmStatic
        fun getSystemVibrator(manager: CoinTossSoundManager): Vibrator? =
            manager.appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    }
}
