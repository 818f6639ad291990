package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A tapped habit day waiting for its write: the stored day it starts from ([base]) and the state it goes to ([target]). */
data class PendingHabitEntry(val base: HabitDay, val target: HabitDay)

/**
 * The home page's habit taps that are not written yet. A tap flips the shown day; the rows shown
 * carry the pending states until each write lands.
 */
class DailyHabitEntryStore {
    private val entries = LinkedHashMap<DailyHabitKey, PendingHabitEntry>()

    /** Taps by key: putting the day as shown queues its flip, from the first shown day of that key. */
    val entryCache = EntryCache()

    inner class EntryCache {
        fun put(key: DailyHabitKey, shown: HabitDay) = synchronized(entries) {
            val base = entries[key]?.base ?: shown
            entries[key] = PendingHabitEntry(base, shown.copy(done = !shown.done))
        }
    }

    /** The pending entry of [key], or null when nothing is left to write. */
    fun snapshotEntry(key: DailyHabitKey): PendingHabitEntry? = synchronized(entries) { entries[key] }

    fun hasEntries(): Boolean = synchronized(entries) { entries.isNotEmpty() }

    /** [pending] is stored as [row]: its entry leaves, or a newer tap now starts from [row]. */
    fun saveDailyRecord(pending: PendingHabitEntry, row: HabitDay) = synchronized(entries) {
        val key = DailyHabitKey(row.date, row.habit.id)
        val current = entries[key] ?: return@synchronized
        if (current == pending) entries.remove(key) else entries[key] = current.copy(base = row)
    }

    /**
     * After a failed write: a pending flip on an active day whose stored state has moved on starts
     * again from [base] (true, to be written again); else the entry is dropped (false).
     */
    fun writeRecord(pending: PendingHabitEntry, base: HabitDay?, active: Boolean): Boolean = synchronized(entries) {
        val key = DailyHabitKey(pending.base.date, pending.base.habit.id)
        if (base == null || !active || base.revision == pending.base.revision) {
            entries.remove(key)
            return@synchronized false
        }
        val target = entries[key]?.target ?: pending.target
        if (target.done == base.done) entries.remove(key) else entries[key] = PendingHabitEntry(base, base.copy(done = target.done))
        true
    }

    /** [snapshot] with each pending day shown in its tapped state. */
    fun applyCachedStates(snapshot: DailySnapshot): DailySnapshot = synchronized(entries) {
        if (entries.isEmpty()) return@synchronized snapshot
        snapshot.withRows(snapshot.rows.mapTo(ArrayList()) { row ->
            entries[DailyHabitKey(row.date, row.habit.id)]?.let { row.copy(done = it.target.done) } ?: row
        })
    }
}

/** Writes [pending]'s flip to the daily store when it changes the stored day, then reads the day back. */
fun WriteKeySuspend(viewModel: DailyHomeViewModel, key: DailyHabitKey, pending: PendingHabitEntry): DailySnapshot {
    val base = pending.base
    if (pending.target.done != base.done) {
        viewModel.repository.applyHabitDayChanges(
            listOf(DailyDayChange(key.habitId, key.date, base.done, pending.target.done, base.revision, base.habit.revision))
        )
    }
    return viewModel.repository.loadDay(key.date)
}

/** The stored day of [key], or null when it cannot be read. */
fun LoadKeySuspend(viewModel: DailyHomeViewModel, key: DailyHabitKey): DailySnapshot? =
    try {
        viewModel.repository.loadDay(key.date)
    } catch (e: Exception) {
        null
    }

/** Loads [date]'s habit rows for load [requestId]; a newer load or a changed selection drops the result. */
suspend fun LoadDaySuspend(viewModel: DailyHomeViewModel, requestId: Long, date: String) {
    try {
        val snapshot = withContext(Dispatchers.IO) { viewModel.repository.loadDay(date) }
        if (requestId == viewModel.generation) DailyHomeViewModel.applyIfNewer(viewModel, snapshot)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        if (requestId != viewModel.generation) return
        DailyTrace.log("day_load_failed", "date=$date", e)
        viewModel.publishState(viewModel.uiState.value!!.copy(loading = false, error = R.string.dd_error))
    }
}
