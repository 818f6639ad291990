package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

/** Refreshes the service's notification. */
suspend fun stopAudioCoroutine(service: WhitenoiseAudioService) {
    // Only updates the notification; playback itself is not touched.
    service.updateNotification()
}
