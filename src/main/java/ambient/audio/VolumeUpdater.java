/*
 * Runnable that sets the volume of one named ambient sound. It looks the player up in the engine's
 * players map, passes the requested level to coerceInFloat with bounds 0 and 1, stores the result
 * on the player, then applies it to the player's primary and secondary media players.
 */
package ambient.audio;

import android.media.MediaPlayer;
import android.util.Log;

import app.math.ToolUtils;

public final class VolumeUpdater implements Runnable {
    public final AmbientAudioEngine engine;
    public final String soundName;
    public final float volume;

    public VolumeUpdater(AmbientAudioEngine engine, String str, float f) {
        this.engine = engine;
        this.soundName = str;
        this.volume = f;
    }

    @Override
    public final void run() {
        AmbientAudioEngine ambientAudioEngine = this.engine;
        String soundName = this.soundName;
        float f = this.volume;

        AmbientPlayer ambientPlayer = ambientAudioEngine.players.get(soundName);
        // An unknown sound name is ignored.
        if (ambientPlayer != null) {
            ambientPlayer.volume = ToolUtils.coerceInFloat(f, 0.0f, 1.0f);
            // Both players get the stored value rather than the raw argument, so they match the
            // player's recorded volume. An exception is logged and not rethrown, so if the primary
            // throws, the secondary is not updated in that call.
            try {
                MediaPlayer mediaPlayer = ambientPlayer.primary;
                if (mediaPlayer != null) {
                    float f2 = ambientPlayer.volume;
                    mediaPlayer.setVolume(f2, f2);
                }
                MediaPlayer mediaPlayer2 = ambientPlayer.secondary;
                if (mediaPlayer2 != null) {
                    float f3 = ambientPlayer.volume;
                    mediaPlayer2.setVolume(f3, f3);
                }
            } catch (Exception e) {
                Log.e("AmbientAudioEngine", "Error setting volume", e);
            }
        }
    }
}
