/*
 * Holds one shared audio engine and pauses then resumes the user's sound mix around preset edits.
 * captureActivePresets raises operationLock, snapshots the mixes that should be playing into
 * sourcePresets and clears the engine. commitPresetChanges lowers the lock and replays that
 * snapshot, falling back to presets flagged isPlaying. playbackState merges the engine's two id
 * sets and the lock into one eagerly shared value. Capture must come before commit, since each
 * checks the lock and returns early when it is in the wrong state.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.content.Context
import ambient.audio.AmbientAudioEngine
import ambient.audio.AmbientMix
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.util.CompatUtils

class WhitenoiseController(context: Context) {
    /**
     * Double-checked lookup: the engine stored on AmbientAudioEngine.instance is reused, and only
     * the first caller inside the lock builds one from the application context.
     */
    val engine: AmbientAudioEngine = AmbientAudioEngine.instance
        ?: synchronized(AmbientAudioEngine.Companion) {
            AmbientAudioEngine.instance ?: AmbientAudioEngine(context.applicationContext).also {
                AmbientAudioEngine.instance = it
            }
        }
    val presets = CompatUtils.getWhiteNoiseSounds()
    val sourcePresets = ArrayList<AmbientMix>()
    val operationLock = MutableStateFlow(false)
    /**
     * The lock doubles as the paused flag, so playbackState reports isPaused while a capture is
     * waiting for its commit.
     */
    val playbackState: StateFlow<WhitenoisePlaybackState> = combine(
        engine.playingState,
        engine.loadingState,
        operationLock
    ) { activeMixIds, requestedMixIds, isPaused ->
        WhitenoisePlaybackState(
            activeMixIds = activeMixIds,
            requestedMixIds = requestedMixIds,
            isPaused = isPaused
        )
    }.stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = WhitenoisePlaybackState(emptySet(), emptySet(), false)
    )
    init {
        WhitenoiseDataManager.init(context)
    }
    fun isReadyToPlay(): Boolean {
        // True only when nothing is captured and the engine has at least one loading id.
        return !operationLock.value && engine.loadingState.value.isNotEmpty()
    }
    fun captureActivePresets() {
        if (operationLock.value) {
            return
        }
        operationLock.value = true
        sourcePresets.clear()
        val activeIds = engine.loadingState.value
        // Loading ids are matched against preset names; when none are loading, the isPlaying flags
        // decide what is restored later.
        if (activeIds.isNotEmpty()) {
            presets.forEach {
                if (activeIds.contains(it.name)) {
                    sourcePresets.add(it.toSettingsItem())
                }
            }
        } else {
            presets.forEach {
                if (it.isPlaying) {
                    sourcePresets.add(it.toSettingsItem())
                }
            }
        }
        engine.clearAll()
    }
    fun commitPresetChanges() {
        if (!operationLock.value) {
            return
        }
        operationLock.value = false
        // The snapshot is copied and the field cleared before playback, so a later capture starts
        // from an empty list.
        if (sourcePresets.isNotEmpty()) {
            val capturedSettings = sourcePresets.toList()
            sourcePresets.clear()
            engine.playAll(capturedSettings)
        } else {
            val defaultSettings = presets
                .filter { it.isPlaying }
                .map { it.toSettingsItem() }
            if (defaultSettings.isNotEmpty()) {
                engine.playAll(defaultSettings)
            }
        }
    }
    companion object {
        val scope = CoroutineScope(
            Dispatchers.IO + SupervisorJob()
        )
        private val soundIds = setOf(
            "crickets", "paper", "wind", "walk-in-snow", "campfire",
            "river", "birds", "white-noise", "heavy-rain", "rain-on-umbrella"
        )
        fun resetState(controller: WhitenoiseController) {
            controller.presets.forEach { it.isPlaying = false }
            controller.engine.clearAll()
            controller.sourcePresets.clear()
            // Clearing sourcePresets and the lock together means a pending commitPresetChanges
            // becomes a no-op.
            controller.operationLock.value = false
        }
        fun CompositionWidgetRequest.toSettingsItem(): AmbientMix {
            return AmbientMix(volume, rawResId, name)
        }
        @Volatile
        private var instance: WhitenoiseController? = null
        fun getInstance(context: Context): WhitenoiseController {
            return instance ?: synchronized(this) {
                instance ?: WhitenoiseController(context.applicationContext).also {
                    instance = it
                }
            }
        }

    }
}
