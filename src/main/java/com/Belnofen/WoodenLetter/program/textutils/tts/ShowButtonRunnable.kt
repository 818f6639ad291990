/*
 * Hides the fragment's progress bar and enables its speak button again. Both branches take the
 * same steps, so kind does not change the result.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts

import views.enableButton
import views.setVisible

class ShowButtonRunnable(
    val fragment: TextToSpeechFragment,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                fragment.progressBar.setVisible(false)
                fragment.speakButton.enableButton()
            }

            else -> {
                fragment.progressBar.setVisible(false)
                fragment.speakButton.enableButton()
            }
        }
    }
}
