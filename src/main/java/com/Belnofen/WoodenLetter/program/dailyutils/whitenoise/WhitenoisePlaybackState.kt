/*
 * Snapshot of playback: the engine's active and requested mix ids plus a paused flag.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

data class WhitenoisePlaybackState(
    val activeMixIds: Set<String>,
    val requestedMixIds: Set<String>,
    val isPaused: Boolean
)
