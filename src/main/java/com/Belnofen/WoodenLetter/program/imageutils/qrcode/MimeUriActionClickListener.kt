/*
 * Handles a click by giving the URI to UriShareHelper with a MIME type looked up from the file
 * extension. Mode 0 shares it, and any other mode opens it with the VIEW action.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.net.Uri
import android.view.View
import app.payment.UriShareHelper

class MimeUriActionClickListener(
    private val uri: Uri?,
    private val activity: QRCodeActivity,
    private val extension: String,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // A null uri makes the click do nothing in either mode.
            0 -> uri?.let {
                UriShareHelper.shareUri(it, activity.activity, app.util.CommonUtils2.getMimeType(extension), 4)
            }
            else -> uri?.let {
                UriShareHelper.openUri(it, activity.activity, app.util.CommonUtils2.getMimeType(extension), "android.intent.action.VIEW")
            }
        }
    }

}
