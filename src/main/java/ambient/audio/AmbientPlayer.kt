package ambient.audio

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import com.Belnofen.WoodenLetter.app.dialog.AudioCompletionListener

/**
 * One looping sound: two players of the same raw resource, the secondary queued behind the
 * primary with setNextMediaPlayer; when the primary completes, AudioCompletionListener reloads
 * it and the two swap roles, so the loop has no gap.
 */
class AmbientPlayer(val context: Context, val resId: Int, volume: Float) {
    @JvmField
    var volume: Float = volume.coerceIn(0f, 1f)

    @JvmField
    var primary: MediaPlayer? = null

    @JvmField
    var secondary: MediaPlayer? = null

    @JvmField
    var released = false

    fun start() {
        val first = create()
        val second = create()
        primary = first
        secondary = second
        first.setNextMediaPlayer(second)
        first.setOnCompletionListener(AudioCompletionListener(2, this))
        first.start()
    }

    private fun create(): MediaPlayer =
        (MediaPlayer.create(context, resId) ?: throw IllegalStateException("Cannot play resource $resId")).also {
            it.setVolume(volume, volume)
        }

    fun release() {
        released = true
        primary?.let { releasePlayer(it) }
        secondary?.let { releasePlayer(it) }
        primary = null
        secondary = null
    }

    companion object {
        /** Stops and releases the player; errors are logged. */
        @JvmStatic
        fun releasePlayer(player: MediaPlayer) {
            try {
                player.setOnCompletionListener(null)
                player.release()
            } catch (e: Exception) {
                Log.e("AmbientAudioEngine", "Error releasing player", e)
            }
        }
    }
}
