/*
 * Binds a note to a home-screen widget, then either finishes the activity with the note and widget
 * ids as its result or shows a retry snackbar. The store call runs on Dispatchers.IO. The outcome
 * is acted on only if widgetPickId still equals the expected widget, so a pick that was replaced
 * meanwhile is dropped. Cancellation is rethrown rather than reported as a bind failure. The
 * finally block resets pickJob, pendingWidgetNote and the busy indicator.
 */
package com.Belnofen.WoodenLetter.daily

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import com.Belnofen.WoodenLetter.app.widget.note.NoteWidgetStore
import com.Belnofen.WoodenLetter.app.widget.note.NoteWidgetUpdater2
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

suspend fun DailyItemsActivity.bindNoteWidget(
    expectedWidget: Int,
    id: String
) {
    try {
        try {
            val bound =
                withContext(Dispatchers.IO) {
                    NoteWidgetStore.bindNote(applicationContext, expectedWidget, id)
                }
            // This early return still runs the finally block, so the pick state is cleared.
            if (widgetPickId != expectedWidget) return
            if (bound) {
                // Widgets are updated before the result is set and the activity finishes.
                NoteWidgetUpdater2.initAndUpdate(applicationContext)
                setResult(
                            Activity.RESULT_OK,
                            Intent()
                            .putExtra("id", id)
                            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, expectedWidget)
                        )
                finish()
            }
            else {
                // The snackbar is shown only when requireMember returns true, but the refresh
                // below runs in either case.
                if(WidgetUpdater.requireMember(this))
                        Snackbar.make(
                                rootLayout,
                                rootLayout.resources.getText(R.string.note_widget_bind_failed),
                                Snackbar.LENGTH_LONG
                            )
                            .setAction(
                                R.string.dd_retry,
                                ActivityItemClickListener(this, id, 0)
                            )
                            .show()
            vm.refresh("widget_bind_failed")
            }
            
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // An exception offers retry with listener mode 1 instead of 0, and it requests no
            // refresh.
            Snackbar.make(
                        rootLayout,
                        rootLayout.resources.getText(R.string.note_widget_bind_failed),
                        Snackbar.LENGTH_LONG
                    )
                    .setAction(R.string.dd_retry, ActivityItemClickListener(this, id, 1))
                    .show()
        }
    }finally {
            // Only the job still recorded as pickJob clears the state, so an older bind
            // finishing can't reset a newer one.
            if (pickJob === currentCoroutineContext()[Job]) {
                pickJob = null
                pendingWidgetNote = null
                timeline.setPickingBusy(false)
            }
        }
}
