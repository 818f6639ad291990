/*
 * Runs a save action on the o00000O0_2.OooO0O0 dispatcher. When close is set, it finishes the
 * preview activity; otherwise it shows the returned item as the current note.
 */
package com.Belnofen.WoodenLetter.daily

import java.util.concurrent.CancellationException
import kotlinx.coroutines.o00000O0_2
import kotlinx.coroutines.withContext

internal class NoteSaveTask(
    private val close: Boolean,
    private val activity: DailyNotePreviewActivity,
    private val action: suspend () -> DailyItem,
) {
    suspend fun run() {
        try {
            val result = withContext(o00000O0_2.OooO0O0) { action() }
            if (close) {
                activity.finish()
            } else {
                activity.currentNote = result
                activity.renderPreview()
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            activity.showError(error)
        } finally {
            // This runs on success, failure and cancellation alike, so the exporting flag is
            // cleared every time.
            activity.setExporting(false)
        }
    }
}
