/*
 * Saves the edits off the main thread, resets the original values to the saved ones and finishes;
 * on failure it shows an error and stays open, and busy is always cleared.
 */
package com.Belnofen.WoodenLetter.daily

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DailyEditorActivity.saveAndFinish(title: String, body: String, styleToSave: NoteTextStyle?) {
    try {
        withContext(Dispatchers.IO) { saveDaily(title, body, styleToSave) }
        originalTitle = title; originalBody = body; originalDate = taskDate
        finish()
    } catch (ce: CancellationException) {
        throw ce
    } catch (e: Exception) {
        showError(e)
    }
    finally { busy = false; if (!isFinishing) refreshUi() }
}
