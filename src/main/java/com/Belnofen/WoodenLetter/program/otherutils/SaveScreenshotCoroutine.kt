/*
 * Captures the given scroll view's full content on the IO dispatcher and passes the resulting
 * bitmap to ShareHelper, which shares it through the host activity.
 */
package com.Belnofen.WoodenLetter.program.otherutils

import android.graphics.Bitmap
import androidx.core.widget.NestedScrollView
import com.Belnofen.WoodenLetter.app.share.ShareHelper
import com.Belnofen.WoodenLetter.services.ResponseUtils
import kotlinx.coroutines.withContext

class SaveScreenshotCoroutine(
    private val host: TodayInHistoryDetailsActivity,
    private val scrollView: NestedScrollView
) {

    suspend fun save() {
        val bitmap: Bitmap? = withContext(ResponseUtils.IO_DISPATCHER) {
            CaptureScrollCoroutine(scrollView).capture()
        }
        val shareHelper = ShareHelper(host.activity)
        // A null bitmap from a missing or empty view is passed on as is.
        shareHelper.shareTarget = bitmap
        shareHelper.mimeType = null
        shareHelper.shareContent()
    }
}
