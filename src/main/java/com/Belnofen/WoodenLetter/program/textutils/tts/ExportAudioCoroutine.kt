/*
 * Saves a recorded audio file to Downloads, then reports the outcome on the main thread through a
 * ResultRunnable of kind 2.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts

import com.Belnofen.WoodenLetter.program.imageutils.qrcode.ResultRunnable
import com.Belnofen.WoodenLetter.services.ResponseUtils
import java.io.File
import kotlinx.coroutines.withContext
import app.livedata.MediaSaver
import mime.MimeType

suspend fun TextToSpeechFragment.exportAudio(audioFile: File) {
    // The save runs on the IO dispatcher, and the function resumes only after the copy finishes.
    val result = withContext(ResponseUtils.IO_DISPATCHER) {
        // ".mp3" is always appended to the name, so "speech" becomes "speech.mp3" and "a.mp3"
        // becomes "a.mp3.mp3".
        MediaSaver.saveStreamToDownloads(
            requireContext(),
            audioFile.inputStream(),
            "${audioFile.name}.mp3",
            MimeType.AUDIO_MPEG3_MP3.type
        )
    }
    org.slf4j.helpers.OooOOO0_2.runOnMainThread(ResultRunnable(this, 2, result))
}
