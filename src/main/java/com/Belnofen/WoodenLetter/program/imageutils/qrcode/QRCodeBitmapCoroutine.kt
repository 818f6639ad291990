package com.Belnofen.WoodenLetter.program.imageutils.qrcode

/**
 * 在协程中生成 Wi-Fi 二维码对话框所用的二维码位图。
 */
internal suspend fun qrCodeBitmapCoroutine(qrCodeActivity: QRCodeActivity) =
    qrCodeActivity.getQRCodeBitmap()
