/*
 * Reacts to a Glide load according to kind. Kind 0 collects the loaded bitmap into a preview
 * dialog. Kind 1 builds a colour palette and passes it to a dispatching listener for a result
 * activity. Kind 2 hides a history card's placeholder. Any other kind shows the callback view on
 * success and hides it on failure. Both callbacks return false, so Glide still applies its default
 * handling to the target.
 */
package com.Belnofen.WoodenLetter.app.dialog

import android.graphics.Bitmap
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.Belnofen.WoodenLetter.daily.DispatchingListener
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.GeneralResultActivity
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorHistoryCard

import com.bumptech.glide.load.DataSource as LoadSource
import com.bumptech.glide.load.engine.GlideException as LoadError
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(
    val kind: Int,
    val callback: Any?,
) : RequestListener<Any> {

    private fun ignoreLoadFailure(
        glideException: LoadError?,
        model: Any?,
        target: Target<Any>?
    ) {
    }

    override fun onLoadFailed(
        glideException: LoadError?,
        model: Any?,
        target: Target<Any>,
        isFirstResource: Boolean
    ): Boolean {
        // Kinds 0 to 2 take no action on failure; only the fallback kind hides its view.
        when (kind) {
            0 -> return false
            1 -> { }
            2 -> { }
            else -> (callback as View).isGone = true
        }
        return false
    }

    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: Target<Any>?,
        dataSource: LoadSource,
        isFirstResource: Boolean
    ): Boolean {
        when (kind) {
            0 -> {
                (callback as ImagePreviewDialog).bitmaps.add(resource as Bitmap)
                return false
            }
            1 -> {
                // Palette generation runs asynchronously, and the listener receives the result
                // when it is ready.
                androidx.palette.graphics.Palette.Builder(resource as Bitmap)
                    .generate(DispatchingListener(20, callback as GeneralResultActivity))
                return false
            }
            2 -> {
                (callback as ProtractorHistoryCard).placeholderView.isGone = true
                return false
            }
            else -> {
                (callback as View).isVisible = true
                return false
            }
        }
    }
}
