/*
 * Runs one of two QR screen updates chosen by `action`. Code 0 makes the text and QR cards as tall
 * as the text card is wide and then refreshes with false. Any other code only refreshes with true.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import androidx.core.view.updateLayoutParams

class QrCodeActionRunnable(
    private val activity: QRCodeActivity,
    private val action: Int
) : Runnable {
    override fun run() {
        val activity = activity
        when (action) {
            0 -> {
                // `measuredWidth` is 0 until a layout pass has measured the card, so this has to
                // run after layout.
                val minimumHeight = activity.binding.textCard.measuredWidth
                // 这里的高度应该和宽度同等大小
                activity.binding.textCard.run {
                    updateLayoutParams {
                        height = minimumHeight
                    }
                }
                activity.binding.qrcodeCard.run {
                    updateLayoutParams {
                        height = minimumHeight
                    }
                }
                activity.refreshQrCode(false)
            }

            else -> {
                activity.refreshQrCode(true)
            }
        }
    }
}
