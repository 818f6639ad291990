/*
 * Shares the host activity's scroll view as a captured image, titled with the tool name and with a
 * subject built by the date_format string.
 */
package com.Belnofen.WoodenLetter.program.otherutils

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.share.ShareImageHelper

class ShareHistoryCoroutine(private val host: TodayInHistoryActivity) {

    suspend fun share() {
        val activity = host.activity
        val scrollView = host.scrollView
        val name = host.getString(R.string.tool_today_in_history)
        // The host's adapter must already be set, or the !! throws.
        val subject = host.getString(R.string.date_format, host.adapter!!.name, host.adapter!!.mimeType
            )
        ShareImageHelper.captureAndShare(activity, scrollView, name, subject)
    }
}
