/*
 * Queries the service, and on success stores the result in verseModel. If the verse text is
 * non-blank, it is shown as the toolbar subtitle and in verse_textview, which gets a click
 * listener with mode 2.
 */
package com.Belnofen.WoodenLetter

import android.widget.TextView
import com.Belnofen.WoodenLetter.services.PostalCodeService

suspend fun loadVerseContinuation(activity: MainActivity) {
    val result = PostalCodeService.queryRegions()
    result.onSuccess { verse ->
        activity.verseModel = verse
        val data = verse.data
        val message = data?.verse

        // Null, empty or whitespace-only text leaves the subtitle and the view as they were,
        // though verseModel is already replaced.
        if (!message.isNullOrBlank()) {
            activity.toolbar?.subtitle = message
            val textView = activity.findViewById<TextView>(R.id.verse_textview)
            // The view may be absent from the current layout; then only the subtitle is set.
            if (textView != null) {
                textView.text = message
                textView.setOnClickListener(
                    MainClickListener(
                        activity,
                        2
                    )
                )
            }
        }
    }
    result.exceptionOrNull()?.message
}
