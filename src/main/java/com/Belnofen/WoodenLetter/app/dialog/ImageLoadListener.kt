package com.Belnofen.WoodenLetter.app.dialog

import android.graphics.Bitmap
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.Belnofen.WoodenLetter.daily.DispatchingListener
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.GeneralResultActivity
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorHistoryCard

import imageload.LoadListener
import loaderror.LoadError
import loadsource.LoadSource
import loadtarget.LoadTarget

/**
 * One listener for several image loads; kind picks the branch and callback must be the type that
 * branch casts to.
 */
class ImageLoadListener(
    val kind: Int,
    val callback: Any?,
) : LoadListener {

    private fun ignoreLoadFailure(
        glideException: LoadError?,
        model: Any?,
        target: LoadTarget?
    ) {
    }

    override fun onLoadFailed(
        glideException: LoadError?,
        model: Any?,
        target: LoadTarget?
    ) {
        // Kinds 0 to 2 ignore failures; any other kind hides the callback view.
        when (kind) {
            0 -> return
            1 -> { }
            2 -> { }
            else -> (callback as View).isGone = true
        }
    }

    override fun onResourceReady(
        resource: Any?,
        model: Any?,
        target: LoadTarget?,
        dataSource: LoadSource?
    ): Boolean {
        when (kind) {
            0 -> {
                (callback as ImagePreviewDialog).bitmaps.add(resource as Bitmap)
                return false
            }
            1 -> {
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
