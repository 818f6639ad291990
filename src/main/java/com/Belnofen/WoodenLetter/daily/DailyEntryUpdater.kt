/*
 * Pushes one habit's pending entry for one day to the repository, looping until the store holds
 * nothing more for that key. A failed write, or a result without the habit's row, falls back to
 * reloading the day and rebasing the pending entry on what was loaded. If that rebase is not
 * written either, the task ends with an error message. On exit the key leaves pendingWrites, the
 * shown snapshot is refreshed from cached states, and a reload runs once no writes remain and the
 * shown version is out of date.
 */
package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.DailyHomeViewModel.Companion.applyIfNewer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DailyEntryUpdater(
    private val viewModel: DailyHomeViewModel,
    private val key: DailyHabitKey
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Runs the task as the body of the coroutine that launches it. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    /**
     * Each pass sends the latest snapshot of the pending entry, so edits queued during a write go
     * out on the next pass.
     */
    suspend fun run() {
        try {
            while (true) {
                val pending = viewModel.store.snapshotEntry(key) ?: return
                var conflict: Exception? = null
                try {
                    val latest = withContext(Dispatchers.IO) {
                        WriteKeySuspend(viewModel, key, pending)
                    }
                    // A result without this habit's row is treated like a failed write and goes
                    // through the recovery path below.
                    val row = latest.rows.find { it.habit.id == key.habitId }
                        ?: throw DailyStateException()
                    viewModel.store.saveDailyRecord(pending, row)
                    applyIfNewer(viewModel, latest)
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    conflict = error
                }
                // For recovery, the rebase uses the loaded row as the base, or the pending entry's
                // own base when loading returned null.
                if (conflict != null) {
                    val latest = withContext(Dispatchers.IO) {
                        LoadKeySuspend(viewModel, key)
                    }
                    val latestRow = latest?.rows?.find { it.habit.id == key.habitId }
                    val base = if (latest == null) pending.base else latestRow
                    val written = viewModel.store.writeRecord(
                        pending,
                        base,
                        latest == null || latestRow?.isActive == true
                    )
                    if (latest != null) {
                        applyIfNewer(viewModel, latest)
                    } else {
                        // Without a loaded snapshot, if the shown day is the key's date, this
                        // habit's row is reset to the pending entry's base.
                        val state = viewModel.uiState.value!!
                        val current = state.snapshot
                        if (current != null && current.date == key.date) {
                            val rows = current.rows.map {
                                if (it.habit.id == key.habitId) pending.base else it
                            }
                            applyIfNewer(viewModel, DailySnapshot.withRows(current, rows))
                        }
                    }
                    if (!written) {
                        viewModel.errorRes.value =
                            if (conflict is DailyStateException) {
                                R.string.dd_conflict
                            } else {
                                R.string.dd_error
                            }
                        return
                    }
                }
            }
        } finally {
            // This runs on success, failure and cancellation alike. The writing flag stays true
            // while other keys still have entries.
            viewModel.pendingWrites.remove(key)
            val store = viewModel.store
            val state = viewModel.uiState.value!!
            val currentSnapshot = state.snapshot
            viewModel.publishState(
                state.copy(
                    snapshot = currentSnapshot?.let(store::applyCachedStates),
                    writing = store.hasEntries()
                )
            )
            // The init collector skips reloads while entries are pending, so the last updater to
            // finish catches up when the shown version differs from the repository revision.
            if (
                !store.hasEntries() &&
                (
                    viewModel.uiState.value!!.snapshot?.version !=
                        viewModel.repository.revisionFlow.value
                    )
            ) {
                viewModel.reload()
            }
        }
    }
}
