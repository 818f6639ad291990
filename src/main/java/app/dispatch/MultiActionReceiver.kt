package app.dispatch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.WhitenoiseAudioService

/**
 * Broadcast receiver of the app, told apart by [mode]. Mode 0: a helper registered for its own
 * filter (SpanGridHelper.registerReceiver) is told of the change. Mode 1: the white-noise service
 * pauses when audio output is about to move to the speaker (headphones unplugged), as on a loss of
 * focus.
 */
class MultiActionReceiver(private val mode: Int, private val owner: Any) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (mode == 0) (owner as SpanGridHelper).notifyChanged()
        if (mode == 1 && intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            val service = owner as WhitenoiseAudioService
            service.mixer.captureActivePresets()
            service.updateNotification()
        }
    }
}
