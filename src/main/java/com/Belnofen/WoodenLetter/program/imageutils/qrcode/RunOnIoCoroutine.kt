package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import com.Belnofen.WoodenLetter.services.ResponseUtils
import kotlinx.coroutines.withContext

internal class RunOnIoCoroutine(
    private val activity: QRCodeActivity
) {

    suspend fun run() {
        // The caller suspends until QrCodeIoWork finishes on the IO dispatcher.
        withContext(ResponseUtils.IO_DISPATCHER) {
            QrCodeIoWork(activity).run()
        }
    }
}

internal suspend inline fun QRCodeActivity.io() = RunOnIoCoroutine(this).run()
