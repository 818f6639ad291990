/*
 * Serves as a callback from a list item to a result, with the behaviour chosen by actionId. Id 0
 * deletes a preset in a coroutine, id 1 toggles one sound in the mix, and any other id loads a
 * preset's saved volumes into the mixer. Each branch casts item to the type it expects and returns
 * Unit, so an item of the wrong type throws ClassCastException. After a change to the playing
 * sounds, syncState and an emit on playbackState let the manager and its observers follow the new
 * state.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable
import kotlinx.coroutines.launch

class WhitenoiseSoundLambda(private val activity: WhitenoiseMainActivity, private val actionId: Int) : (Any) -> Any {
    override fun invoke(item: Any): Any {
        return when (actionId) {
            0 -> {
                val preset = item as PresetItem
                // requestSeq is incremented before the delete is launched. The delete runs in
                // lifecycleScope, which is cancelled when the activity is destroyed.
                activity.requestSeq++
                activity.lifecycleScope.launch { activity.deletePreset(preset) }
                Unit
            }
            1 -> {
                val sound = item as CompositionWidgetRequest
                val sessionState = activity.soundManager.controller
                if (sound.isPlaying) {
                    sound.isPlaying = false
                    // Drop the sound from the pending loads and release it on the player's handler
                    sessionState.engine.stopMix(sound.name)
                } else {
                    // operationLock is set to false before a sound starts, here and in the preset
                    // branch.
                    sessionState.operationLock.value = false
                    sound.isPlaying = true
                    sessionState.engine.startMix(with(WhitenoiseController) { sound.toSettingsItem() })
                }
                activity.soundManager.syncState()
                activity.soundManager.playbackState.tryEmit(Unit)
                activity.updateActiveCount()
                Unit
            }
            else -> {
                val preset = item as PresetItem
                // Presets load only while tab 1 is showing. On any other tab the call does nothing
                // but return Unit.
                if (activity.currentTab == 1) {
                    val manager = activity.soundManager
                    val sessionState = manager.controller
                    WhitenoiseController.resetState(sessionState)
                    // Each saved (id, volume) pair is matched against the known sounds, and
                    // unknown ids are dropped. Volumes are clamped, so 1.4 becomes 1.0 and -0.2
                    // becomes 0. Matched sounds are marked playing before conversion.
                    val items = preset.soundVolumes.mapNotNull { (id, vol) -> sessionState.presets.find { it.id == id }?.apply { volume = vol.coerceIn(0f, 1f); isPlaying = true }?.let { with(WhitenoiseController) { it.toSettingsItem() } } }
                    // State was reset above, so if nothing matches, nothing starts playing.
                    if (items.isNotEmpty()) {
                        sessionState.operationLock.value = false
                        sessionState.engine.playAll(items)
                    }
                    manager.syncState()
                    manager.playbackState.tryEmit(Unit)
                    Toast.makeText(
                        activity,
                        "已载入组合：" + preset.resolveName(activity),
                        Toast.LENGTH_SHORT
                    ).show()
                    // After loading, the view switches to tab 0.
                    activity.showTab(0)
                }
                Unit
            }
        }
    }
}
