/*
 * Collects sound-manager events; a newer event cancels the handling still running for the previous
 * one.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import kotlinx.coroutines.flow.collectLatest

suspend fun WhitenoiseMainActivity.initSoundManager()
{
    return soundManager.events.collectLatest(
        WhitenoiseMainCoroutine(this, null)
    )
}
