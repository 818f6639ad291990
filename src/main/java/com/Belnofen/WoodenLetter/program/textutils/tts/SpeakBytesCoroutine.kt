/*
 * Builds a coroutine block that, once launched, passes the audio bytes to the dialog's
 * saveAudioFile.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts

import com.Belnofen.WoodenLetter.app.dialog.AudioPlayerDialog

import kotlinx.coroutines.CoroutineScope

fun speakBytes(dialog: AudioPlayerDialog, audioBytes: ByteArray): suspend CoroutineScope.() -> Unit = {
    dialog.saveAudioFile(audioBytes)
}
