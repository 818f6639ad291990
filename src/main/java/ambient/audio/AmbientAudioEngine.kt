package ambient.audio

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Plays several ambient sounds (white noise mixes) at once, each looping without a gap. All
 * player work runs on the engine's own thread (handler); lock guards posting to it.
 * loadingState holds the names of the mixes asked for, playingState those that have started.
 */
class AmbientAudioEngine(val context: Context) {
    @JvmField
    val players = HashMap<String, AmbientPlayer>()

    @JvmField
    val lock = Any()

    @JvmField
    val handler: Handler = Handler(HandlerThread("AmbientAudioEngine").apply { start() }.looper)

    private val loading = MutableStateFlow<Set<String>>(emptySet())
    private val playing = MutableStateFlow<Set<String>>(emptySet())
    val loadingState: StateFlow<Set<String>> = loading.asStateFlow()
    val playingState: StateFlow<Set<String>> = playing.asStateFlow()

    /** Replaces whatever plays with the given mixes. */
    fun playAll(mixes: List<AmbientMix>) {
        clearAll()
        mixes.forEach { startMix(it) }
    }

    fun startMix(mix: AmbientMix) {
        loading.update { it + mix.name }
        synchronized(lock) {
            handler.post {
                players.remove(mix.name)?.release()
                try {
                    val player = AmbientPlayer(context, mix.rawResId, mix.volume)
                    players[mix.name] = player
                    player.start()
                    playing.update { it + mix.name }
                } catch (e: Exception) {
                    Log.e("AmbientAudioEngine", "Error starting ${mix.name}", e)
                    loading.update { it - mix.name }
                }
            }
        }
    }

    fun stopMix(name: String) {
        loading.update { it - name }
        playing.update { it - name }
        synchronized(lock) {
            handler.post {
                players.remove(name)?.release()
                playing.update { it - name }
            }
        }
    }

    fun clearAll() {
        loading.value = emptySet()
        playing.value = emptySet()
        synchronized(lock) {
            handler.post {
                players.values.forEach { it.release() }
                players.clear()
                playing.value = emptySet()
            }
        }
    }

    companion object {
        /** The shared engine, created once by its first user. */
        @JvmStatic
        var instance: AmbientAudioEngine? = null
    }
}
