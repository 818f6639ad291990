/*
 * Saves or deletes a weight entry on the IO dispatcher, then updates the view model's record list
 * and saved state to match. On save, any record with the returned id is replaced and the list is
 * re-sorted; on delete, the target id is dropped. It then clears the edit flags, chooses the page
 * and notifies the weight widget. Busy is reset and a refresh bumped in every case.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import android.content.Context
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetUpdater
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WeightEntryUpdateContinuation(
    private val viewModel: BmiEntryViewModel,
    private val delete: Boolean,
    private val record: WeightRecord?,
    private val app: Context?,
    private val editorEntry: Boolean,
    private val targetId: Long,
) {
    suspend fun saveEntry() {
        try {
            val saved = withContext(Dispatchers.IO) { saveRecord(app!!, delete, targetId, record) }
            viewModel.records = if (delete) {
                viewModel.records.filterNot { it.recordId == targetId }
            } else {
                // Removing the returned id before appending stops an updated record from appearing
                // twice.
                val current = viewModel.records.filterNot {
                    it.recordId == saved
                } + WeightRecord(
                    saved,
                    record!!.weightKg,
                    record.heightCm,
                    record.measuredAt,
                    record.note,
                )
                current.sortedWith(WeightRecord.formatter)
            }
            if (!delete) {
                viewModel.savedState["id"] = saved
                app!!.getSharedPreferences(
                    "weight_entry",
                    Context.MODE_PRIVATE,
                ).edit().putString("height_cm", viewModel.height).apply()
            }
            viewModel.setDirty(false)
            viewModel.setHeightFocused(false)
            // With no records left the page is 0; otherwise it is returnPage, or 0 when that is
            // unset.
            val page =
                if (viewModel.records.isEmpty()) 0
                else viewModel.savedState.get<Int>("returnPage") ?: 0
            viewModel.savedState["page"] = page
            WeightWidgetUpdater.notifyWidgetChanged()
            // Close the editor when it was opened for a single entry or no records remain
            viewModel.savedState["finishPending"] = editorEntry || viewModel.records.isEmpty()
        } catch (cancel: CancellationException) {
            // Cancellation is rethrown so it stops the coroutine instead of being handled as a
            // failed save.
            throw cancel
        } catch (e: Exception) {
            // Any other exception is swallowed and weightFocused is set.
            viewModel.weightFocused = true
        } finally {
            viewModel.busy = false
            viewModel.bumpRefresh()
        }
    }
}
