/*
 * Adapts a PhotoDetector into a suspend function on a coroutine scope that runs its detection.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect

import kotlinx.coroutines.CoroutineScope

class DetectLauncher(private val detector: PhotoDetector) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        detector.runDetect()
    }

}
