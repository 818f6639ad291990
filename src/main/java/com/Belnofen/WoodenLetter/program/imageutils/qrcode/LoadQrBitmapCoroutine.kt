/*
 * Exposes one suspend call that passes the activity's qrCodeOptions to OooO0o_2.Oooo0o and returns
 * its OooO00o.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

internal class LoadQrBitmapCoroutine(
    val activity: QRCodeActivity
) {

    suspend fun run() = com.bumptech.glide.OooO0o_2.Oooo0o(activity.qrCodeOptions).OooO00o
}

internal suspend inline fun QRCodeActivity.loadQrBitmap() = LoadQrBitmapCoroutine(this).run()
