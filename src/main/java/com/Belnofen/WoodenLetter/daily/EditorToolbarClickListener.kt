/*
 * Handles the editor toolbar buttons, chosen by mode: inserting a bullet at the selection,
 * stepping through history, going back, saving, and opening the daily items list from a note. The
 * bullet insert reads the same stored selection as the other editing tools and edits the body
 * inside one batch edit. The last mode uses noteSaving as a guard, so repeated taps open the list
 * once.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Intent
import android.view.View
import com.Belnofen.WoodenLetter.R

class EditorToolbarClickListener(private val activity: DailyEditorActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> if (activity.ready && !activity.busy && activity.canLeaveEditing()) {
                val body = activity.bodyInput.text!!
                val snapshot = activity.historyStack
                    .requireValueFor(body.toString())
                // A stored pair for the current text wins over the live selection.
                var start = snapshot?.first ?: activity.bodyInput.selectionStart
                var end = snapshot?.second ?: activity.bodyInput.selectionEnd
                // Both ends are clamped and ordered before any surrogate check.
                var coercedStart = minOf(clampIndex(body, start), clampIndex(body, end))
                var coercedEnd = maxOf(clampIndex(body, start), clampIndex(body, end))
                if (coercedStart == coercedEnd) {
                    // On a collapsed caret where isSurrogatePairAt holds, the caret moves one char
                    // forward instead of widening the range.
                    if (isSurrogatePairAt(body, coercedStart)) {
                        coercedEnd++
                        coercedStart = coercedEnd
                    }
                } else {
                    if (isSurrogatePairAt(body, coercedStart)) {
                        coercedStart--
                    }
                    if (isSurrogatePairAt(body, coercedEnd)) {
                        coercedEnd++
                    }
                }
                val range = Pair(coercedStart, coercedEnd)
                start = range.component1()
                end = range.component2()
                val oldLength = body.length
                activity.bodyInput.beginBatchEdit()
                try {
                    // The bullet replaces any selected text.
                    body.replace(start, end, activity.getString(R.string.dd_bullet))
                    // delta is the inserted length. With old length 10, range 3..5 and a 2-char
                    // bullet, the new length is 10 and delta is 10 - 8 = 2, so the caret lands at
                    // 5, right after the bullet.
                    val delta = body.length - (oldLength - (end - start))
                    activity.bodyInput.setSelection((start + delta).coerceIn(0, body.length))
                } finally {
                    // endBatchEdit runs even if the replace throws, so the batch never stays open.
                    activity.bodyInput.endBatchEdit()
                }
            }
            // Moves to the previous history entry, ignored while busy.
            1 -> if (!activity.busy) activity.restoreHistory(activity.history.selectedIndex - 1)
            // Moves to the next history entry, ignored while busy.
            2 -> if (!activity.busy) activity.restoreHistory(activity.history.selectedIndex + 1)
            3 -> activity.onBackPressed()
            4 -> activity.save()
            else -> if (activity.kind == "note" && activity.ready && !activity.busy && !activity.noteSaving && !activity.noteCommitted && !activity.isFinishing) {
                // The flag is set before launching, so a second tap is ignored. Only a failed
                // launch clears it, and the error is then shown.
                activity.noteSaving = true
                activity.refreshUi()
                try {
                    val back = activity.returnNoteResult
                    val intent = Intent(activity, DailyItemsActivity::class.java).putExtra("daily_items_show_all", true)
                    // When no result is expected, an existing list is brought to the front instead
                    // of stacking a new one.
                    if (!back) intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    activity.startActivity(intent)
                } catch (ex: Exception) {
                    activity.noteSaving = false
                    activity.refreshUi()
                    activity.showError(ex)
                }
            }
        }
    }
}
