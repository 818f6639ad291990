package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.util.PngImageItem
import com.Belnofen.WoodenLetter.util.runWithOptionalView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saves the QR code of the typed text to the gallery. size is a percentage of the preview's width:
 * 100 (normal), 300 (large) or 600 (oversize).
 */
fun QRCodeActivity.optionSaveQRCode(size: Int) {
    lifecycleScope.launch {
        val options = qrCodeOptions
        options.key = binding.content.text.toString()
        val bitmap = withContext(Dispatchers.Default) {
            runCatching { options.render(options.width * size / 100) }.getOrNull()
        } ?: return@launch
        PngImageItem(bitmap, "qrcode").runWithOptionalView(activity, binding.progressBar)
    }
}

/**
 * Saves a Code 128 barcode of the typed text to the gallery, in the QR code's colours; its width
 * is size percent of the preview's width and its height a third of that. Empty text saves nothing.
 */
fun QRCodeActivity.generateBarcode(size: Int) {
    val width = qrCodeOptions.width * size / 100
    val colors = qrCodeOptions.placeholder
    val bitmap = QRCodeGenerator.generateCode128(
        binding.content.text.toString(), width, width / 3, colors.backgroundColor, colors.overlayColor
    ) ?: return
    lifecycleScope.launch { PngImageItem(bitmap, "barcode").runWithOptionalView(activity, binding.progressBar) }
}

/** Opens the scanner, which shows the text of the code it reads. */
fun QRCodeActivity.startDecodeQrCodeForResult() {
    startActivity(Intent(this, QRCodeScanActivity::class.java))
}
