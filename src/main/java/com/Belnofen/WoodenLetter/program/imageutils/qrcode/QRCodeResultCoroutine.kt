/*
 * Finishes a QR code render. When the activity has gifInfo it converts to a GIF first, then shows
 * the result bitmap through lifecycleScope and stores the card's width in qrCodeOptions.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

suspend fun QRCodeResultCoroutine(activity: QRCodeActivity) {
    val gifFile = activity.gifInfo
    if (gifFile != null) {
        QRCodeActivity.convertToGif(activity, gifFile)
    }

    val result = com.bumptech.glide.OooO0o_2.Oooo0o(activity.qrCodeOptions)
    if (result.OooO00o != null) {
        activity.lifecycleScope.launch {
            activity.binding.qrCodeImage.setImageBitmap(result.OooO00o)
        }
    }
    activity.qrCodeOptions.OooO0O0 = activity.binding.qrcodeCard.width
}
