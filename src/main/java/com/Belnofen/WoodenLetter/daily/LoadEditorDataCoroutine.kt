/*
 * Fills the editor from the stored item: fetches it off the main thread, records its original
 * title, body, revision and style, copies note- or task-specific fields, then enables input and
 * refreshes the UI; a missing item or any failure closes the activity.
 */
package com.Belnofen.WoodenLetter.daily

import android.widget.Toast
import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DailyEditorActivity.loadEditorData() {
    try {
        // A null result shows a not-found toast, finishes and returns before any field is touched.
        val item = withContext(Dispatchers.IO) { fetchDaily() } ?: run {
            Toast.makeText(this, R.string.dd_not_found, Toast.LENGTH_LONG).show(); finish(); return
        }
        originalTitle = item.title; originalBody = item.body; revision = item.revision
        if (kind == "note") {
            noteSkin = item.noteSkin; editableSkin = noteSkin; originalSkin = editableSkin
            noteDate = item.getItemDateString()
            notePage?.setDocument(noteSkin)
        }
        if (kind == "task") {
            taskDate = item.getItemDateString()
            originalDate = taskDate
        }
        titleInput.setText(item.title); bodyInput.setText(item.body)
        originalStyle = item.noteStyle
        noteBodyController?.applyState(originalStyle)
        titleInput.isEnabled = true; bodyInput.isEnabled = true; ready = true
        pushHistory(); applyBodyFontSize(); refreshUi()
    } catch (ce: CancellationException) { throw ce } catch (e: Exception) {
        showError(e); finish()
    }
}
