/*
 * Saves a QR image for an AppEntry. It picks .gif or .jpg from the entry's mediaType and
 * pictureType, runs SaveQRCodeCoroutine on ResponseUtils.IO_DISPATCHER, and posts a
 * MultiTaskRunnable with the save result and the extension to the UI thread.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import app.capture.MultiTaskRunnable
import com.Belnofen.WoodenLetter.services.ResponseUtils
import kotlinx.coroutines.withContext
import picture.AppEntry

internal class SaveQrImageCoroutine(
    private val result: AppEntry,
    private val activity: QRCodeActivity
) {

    suspend fun run() {

        // Animated GIFs keep their extension, everything else is saved as JPEG
        val extension = result.run {
            if (mediaType != null && pictureType == 2) ".gif" else ".jpg"
        }

        // The save finishes before the runnable is built and queued.
        activity.runOnUiThread(MultiTaskRunnable(20, activity, withContext(ResponseUtils.IO_DISPATCHER) {
            SaveQRCodeCoroutine(extension, result, activity).run()
        }, extension))
    }
}

internal suspend fun QRCodeActivity.saveQrCode(result: AppEntry) = SaveQrImageCoroutine(result, this).run()
