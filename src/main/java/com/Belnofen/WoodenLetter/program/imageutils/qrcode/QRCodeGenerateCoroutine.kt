/*
 * Runs QRCodeRenderCoroutine on ResponseUtils.IO_DISPATCHER and suspends the caller until
 * rendering returns.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import com.Belnofen.WoodenLetter.services.ResponseUtils
import kotlinx.coroutines.withContext

suspend fun QRCodeGenerateCoroutine(activity: QRCodeActivity, size: Int) {
    withContext(ResponseUtils.IO_DISPATCHER) {
        QRCodeRenderCoroutine(activity, size)
    }
}
