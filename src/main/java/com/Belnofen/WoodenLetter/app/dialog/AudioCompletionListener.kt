/*
 * Acts as the completion listener for three kinds of player, chosen by kind and cast from target.
 * It rewinds an audio player dialog and resets its progress display, or it releases a one-shot
 * player held by a PlayerHolder. Otherwise it keeps an ambient pair looping by reloading the
 * finished player and queueing it behind the other.
 */
package com.Belnofen.WoodenLetter.app.dialog

import ambient.audio.AmbientPlayer
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log
import androidx.recyclerview.widget.PlayerHolder
import com.Belnofen.WoodenLetter.util.WoodUtils

// kind 0: audio player dialog, 1: one-shot player, otherwise: looping ambient player pair
class AudioCompletionListener(@JvmField val kind: Int, @JvmField val target: Any) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        when (kind) {
            0 -> with(target as AudioPlayerDialog) {
                handler.removeCallbacks(progressUpdater)
                negativeButton.setIcon(playIcon)
                seekBar.progress = 0
                progressText.text = WoodUtils.formatDuration(0L)
                // Seeking to 0 makes the next play start from the beginning, matching the cleared
                // progress bar.
                mp.seekTo(0)
            }

            1 -> (target as PlayerHolder).let {
                // The holder is cleared only if it still points at this player, so a newer player
                // stored there is kept.
                if (it.player === mp) {
                    it.player = null
                }
                mp.release()
            }

            else -> (target as AmbientPlayer).let { ambient ->
                if (!ambient.released && mp === ambient.primary) {
                    // Only the primary's completion reloads, and only while the pair is not
                    // released. Audio attributes are set before prepare, and the volume is
                    // clamped, so 1.4 becomes 1.0.
                    try {
                        mp.reset()
                        // If the raw resource cannot be opened as a descriptor, mp is released and
                        // the loop stops.
                        ambient.context.resources.openRawResourceFd(ambient.resId)?.use { afd ->
                            mp.setAudioAttributes(AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build())
                            mp.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                            val volume = ambient.volume.coerceIn(0f, 1f)
                            mp.setVolume(volume, volume)
                            mp.prepare()
                        } ?: return AmbientPlayer.releasePlayer(mp)
                        // The roles swap here. mp is queued to follow secondary, and secondary
                        // becomes primary with a fresh listener so the swap repeats when it ends.
                        // Without a secondary, mp is released.
                        ambient.secondary?.takeUnless { ambient.released }?.let { next ->
                            next.setNextMediaPlayer(mp)
                            next.setOnCompletionListener(AudioCompletionListener(2, ambient))
                            ambient.primary = next
                            ambient.secondary = mp
                            return
                        }
                        AmbientPlayer.releasePlayer(mp)
                    } catch (exception: Exception) {
                        Log.e("AmbientAudioEngine", "Error in completion listener loop", exception)
                        AmbientPlayer.releasePlayer(mp)
                    }
                }
            }
        }
    }
}
