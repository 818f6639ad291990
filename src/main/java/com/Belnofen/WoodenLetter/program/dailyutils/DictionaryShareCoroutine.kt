/*
 * Captures the word card as a bitmap on the IO dispatcher, then, back on the caller's context,
 * hands it to ShareHelper with no MIME type; a null capture skips sharing.
 */
package com.Belnofen.WoodenLetter.program.dailyutils

import com.Belnofen.WoodenLetter.app.share.ShareHelper
import com.Belnofen.WoodenLetter.services.ResponseUtils
import kotlinx.coroutines.withContext

/**
 * 分享结果卡。
 */
internal suspend fun DictionaryActivity.shareWordBitmap() {
    withContext(ResponseUtils.IO_DISPATCHER) { captureWordBitmap() }?.run {

        ShareHelper(
            this@shareWordBitmap.activity
        ).apply {
            shareTarget = this@run
            mimeType = null
            shareContent()
        }
    }
}
