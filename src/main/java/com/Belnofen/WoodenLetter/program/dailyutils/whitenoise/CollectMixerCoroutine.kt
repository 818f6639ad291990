package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import kotlinx.coroutines.flow.collectLatest

/** Updates the notification on every change of the mixer's playback state. */
suspend fun collectMixerCoroutine(service: WhitenoiseAudioService) {
    // A new state cancels an unfinished update; this suspends until the flow ends or the caller is
    // cancelled.
    service.mixer.playbackState.collectLatest { stopAudioCoroutine(service) }
}
