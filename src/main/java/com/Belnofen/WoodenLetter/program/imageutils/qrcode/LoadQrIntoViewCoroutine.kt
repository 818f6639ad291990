/*
 * Loads the QR bitmap on ResponseUtils.IO_DISPATCHER, then shows it in the given ImageView with
 * Glide; a null bitmap or a null view changes nothing.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.widget.ImageView
import com.Belnofen.WoodenLetter.services.ResponseUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.withContext

internal class LoadQrIntoViewCoroutine(
    val activity: QRCodeActivity, val imageView: ImageView?
) {

    suspend fun run() {
        // withContext resumes on the caller's dispatcher, so the Glide call runs there and needs
        // the main thread.
        withContext(ResponseUtils.IO_DISPATCHER) { activity.loadQrBitmap() }?.let {
            imageView?.run {
                val context = activity
                Glide.with(context.activity).load(it).into(this)
            }
        }
    }
}

internal suspend inline fun QRCodeActivity.loadQrInto(view: ImageView?) =
    LoadQrIntoViewCoroutine(this, view).run()
