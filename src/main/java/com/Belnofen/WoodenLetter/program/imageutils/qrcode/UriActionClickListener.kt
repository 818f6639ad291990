/*
 * Handles a click by giving the URI to UriShareHelper typed as a JPEG image. Mode 0 shares it, any
 * other mode opens it with the VIEW action, and a null uri does nothing.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.net.Uri
import android.view.View
import app.payment.UriShareHelper
import mime.MimeType

class UriActionClickListener(
    private val uri: Uri?,
    private val activity: QRCodeActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> uri?.let {
                UriShareHelper.shareUri(it, activity.activity, MimeType.IMAGE_JPEG_JPE.type, 4)
            }
            else -> uri?.let {
                UriShareHelper.openUri(it, activity.activity, MimeType.IMAGE_JPEG_JPE.type, "android.intent.action.VIEW")
            }
        }
    }

}
