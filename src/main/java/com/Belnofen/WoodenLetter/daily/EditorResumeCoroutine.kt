/*
 * Runs the editor's event coroutine each time the activity resumes, and cancels it on pause.
 */
package com.Belnofen.WoodenLetter.daily

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun DailyEditorActivity.EditorResumeCoroutine() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        EditorEventsCoroutine()
    }
}
