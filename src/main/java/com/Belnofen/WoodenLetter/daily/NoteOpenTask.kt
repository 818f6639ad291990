/*
 * Loads a note by id on the o00000O0_2.OooO0O0 dispatcher and then either closes the preview
 * activity or shows the note in it. NoteStoreLoader reads from the activity's repository. The
 * result is stored as currentNote before renderPreview runs, so the preview draws the loaded note.
 */
package com.Belnofen.WoodenLetter.daily

import android.widget.Toast
import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.o00000O0_2
import kotlinx.coroutines.withContext

internal class NoteOpenTask(
    private val activity: DailyNotePreviewActivity,
    private val id: String,
) {
    suspend fun run(ignored: Long) {
        try {
            val note = withContext(o00000O0_2.OooO0O0) {
                NoteStoreLoader(activity, id).run()
            }
            // A null result and an item whose kind is not "note" both count as missing: a toast is
            // shown, then the activity closes.
            if (note?.kind != "note") {
                Toast.makeText(activity, R.string.dd_note_missing, Toast.LENGTH_SHORT).show()
                activity.finish()
                return
            }
            activity.currentNote = note
            activity.renderPreview()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            activity.showError(error)
        }
    }
}
