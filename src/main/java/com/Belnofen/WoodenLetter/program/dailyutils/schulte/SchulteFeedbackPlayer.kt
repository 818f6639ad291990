package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Vibrator

/**
 * Tap feedback of the Schulte grid. OooO00o is a loaded SoundPool sample id (0: none, so the tone
 * generator OooO0OO plays instead), OooO0o0 the SoundPool, OooOOOo vibrates.
 */
class SchulteFeedbackPlayer(context: Context) {
    @JvmField
    var OooO00o: Int = 0
    @JvmField
    var OooO0o0: Any? = null
    @JvmField
    var OooO0OO: Any? = runCatching { ToneGenerator(AudioManager.STREAM_MUSIC, 60) }.getOrNull()
    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

    /** A wrong tap vibrates longer than a right one. */
    @Suppress("DEPRECATION")
    fun OooOOOo(enabled: Boolean, wrong: Boolean) {
        if (enabled) vibrator?.vibrate(if (wrong) 120L else 30L)
    }

    fun release() {
        (OooO0OO as ToneGenerator?)?.release()
    }
}
