/*
 * Turns scanner outcomes into calls on QRCodeScanActivity. Camera decodes and camera errors are
 * posted to the UI thread with runOnUiThread. For an image picked from the gallery, the file is
 * read and decoded to a bitmap, and its ARGB pixels are converted to planar YUV 4:2:0. ZXing then
 * decodes the luminance through a HybridBinarizer and MultiFormatReader. Decoded text goes to
 * handleResult, and a failure opens an error dialog.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.google.zxing.Result
import com.Belnofen.WoodenLetter.DialogClickHandler
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.litesuits.common.utils.BitmapUtil

/**
 * One instance serves as the camera scanner's decode and error callback and as the gallery
 * picker's result callback, and every outcome goes back to the same activity.
 */
internal class GalleryResultCallback(
    private val activity: QRCodeScanActivity
) : ActivityResultCallback<ActivityResult>, DecodeCallback, ErrorCallback {

    /** A code the camera scanner decoded (on its worker thread) goes to handleResult. */
    override fun onDecoded(result: Result) {
        activity.runOnUiThread { activity.handleResult(result.text) }
    }

    /** A camera failure is shown as a toast. */
    override fun onError(error: Throwable) {
        activity.runOnUiThread { Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show() }
    }

    /**
     * A result other than RESULT_OK, a missing intent or a null input stream ends here with no
     * message.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                // The picker must return at least one Uri under this key, and only the first is
                // read; a missing list or a null entry throws.
                val uri = intent.getParcelableArrayListExtra<Uri>("extra_result_selection")[0]!!
                val stream = activity.contentResolver.openInputStream(uri)
                val scaledPixelBuffer = if (stream != null) {
                    val bytes = stream.readBytes()
                    stream.close()
                    bytes
                } else {
                    null
                }

                if (scaledPixelBuffer != null) {
                    // A null bitmap from the byte decoder throws here.
                    val bmp = BitmapUtil.byteToBitmap(scaledPixelBuffer)!!
                    val intArray = bmp.run {
                        val iArr = IntArray(width * height)
                        getPixels(iArr, 0, width, 0, 0, width, height)
                        return@run iArr
                    }
                    val scaledWidth = bmp.width
                    val scaledHeight = bmp.height
                    val imageData = intArray

                    // Convert the ARGB pixels to planar YUV 4:2:0 (Y plane, then U, then V)
                    val yuv = ByteArray(scaledWidth * scaledHeight + 2 * ((scaledWidth + 1) / 2) * ((scaledHeight + 1) / 2))
                    // Buffer sizes round odd dimensions up: a 5x3 image has a 15-byte Y plane and
                    // two 3x2 chroma planes of 6 bytes each, 27 bytes in all.
                    for (j in 0 until scaledHeight) {
                        for (i in 0 until scaledWidth) {
                            val index = j * scaledWidth + i
                            val r = (imageData[index] shr 16) and 0xff
                            val g = (imageData[index] shr 8) and 0xff
                            val b = imageData[index] and 0xff
                            // Integer coefficients are scaled by 256, and the +128 rounds before
                            // the shift; white (255,255,255) gives y=235 and u=v=128, and black
                            // gives y=16.
                            val u = ((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128
                            val v = ((112 * r - 94 * g - 18 * b + 128) shr 8) + 128
                            val y = ((66 * r + 129 * g + 25 * b + 128) shr 8) + 16
                            yuv[index] = y.toByte()

                            // Chroma is sampled once per 2x2 block
                            if (j % 2 == 0 && i % 2 == 0) {
                                val frameSize = scaledWidth * scaledHeight
                                val quarter = ((scaledWidth + 1) / 2) * ((scaledHeight + 1) / 2)

                                // For width 5, pixel (i=4, j=2) writes U at 15+2+1*3=20 and V at
                                // 15+6+2+3=26, the last byte of the buffer.
                                yuv[frameSize + i / 2 + j / 2 * ((scaledWidth + 1) / 2)] = u.toByte()
                                yuv[frameSize + quarter + i / 2 + j / 2 * ((scaledWidth + 1) / 2)] = v.toByte()
                            }
                        }
                    }
                    // The crop covers the whole image, and the final false leaves it unmirrored.
                    val source = PlanarYUVLuminanceSource(
                        yuv, scaledWidth, scaledHeight, 0, 0, scaledWidth, scaledHeight, false
                    )
                    val binarizer = HybridBinarizer(source)
                    val binaryBitmap = BinaryBitmap(binarizer)
                    // Any exception from decoding, including NotFoundException when no code is
                    // detected, goes to the dialog instead of propagating.
                    runCatching {
                        MultiFormatReader().decode(binaryBitmap).text
                    }.onSuccess {
                        activity.handleResult(it)
                    }.onFailure { e ->
                        val builder = AppDialogBuilder(activity.activity)
                        builder.setIcon(R.drawable.ic_error_red_24dp)
                        // Only the not-found case gets the localized title and message; other
                        // errors show their own message text.
                        if (e is NotFoundException) {
                            builder.setTitle(R.string.title_qrcode_not_found)
                            builder.setMessage(R.string.message_qrcode_not_found)
                        } else {
                            builder.setMessage(e.message)
                        }

                        builder.setPositiveButton(R.string.ok, null)

                        builder.setNeutralButton(R.string.label_report_issue, DialogClickHandler(14, builder))
                        builder.show()
                    }
                }
            }
        }
    }
}
