/*
 * Runs LoadNoteSuspend for a note id each time the activity reaches STARTED and cancels it when
 * the activity drops below that state.
 */
package com.Belnofen.WoodenLetter.daily

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class StartedNoteLauncher(
    private val activity: DailyNotePreviewActivity,
    private val id: String,
) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, LoadNoteSuspend(activity, id))
    }
}
