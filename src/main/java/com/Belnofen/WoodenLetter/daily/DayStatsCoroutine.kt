/*
 * Loads one day's statistics off the main thread and shows them, guarded by a ticket so only the
 * current request applies; stale results are dropped, and a changed version or epoch triggers
 * reselection.
 */
package com.Belnofen.WoodenLetter.daily

import android.os.SystemClock
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DailyStatisticsPage.loadDaySnapshot(
    ticket: Long,
    key: SelectedDay
) {
    try {
        val started = SystemClock.elapsedRealtime()
        // Only the loading runs on Default; the view work below resumes in the caller's context.
        val snapshot = withContext(Dispatchers.Default) {
            loadDaySnapshotData(key)
        }
        if (!dayRequest.isCurrent(ticket, key)) {
            return
        }
        // The data or the day changed while loading: drop this result and reload.
        if (snapshot.version != key.epoch.version || key.epoch != createRequest()) {
            dayRequest.clear()
            refreshSelection()
            return
        }
        val stable = DailyStatisticsDayView(
            formatter.context,
            key.date,
            snapshot.rows,
            { day, minute -> editEntry(key, day, minute) },
            { row -> rollback(key, row) }
        )
        binding.dayHost.addView(stable)
        // Adding first and then removing older children leaves only the new view; with three
        // children after the add, the first two are removed.
        while (binding.dayHost.childCount > 1) {
            binding.dayHost.removeViewAt(0)
        }
        val actions = DayActions(formatter.context, onNext, onBack).apply {
            bind(
                key.date,
                key.epoch.today,
                this@loadDaySnapshot.snapshot?.items.orEmpty()
            )
        }
        binding.dayHost.addView(actions)
        dayActions = actions
        editor = stable
        selectedDay = key
        Analytics2.log(
            "statistics_day_ready",
            "rows=${snapshot.rows.size} elapsedMs=${SystemClock.elapsedRealtime() - started}",
            null
        )
    } catch (error: CancellationException) {
        // Rethrown so that cancellation ends the load instead of being treated as a failure that
        // schedules a retry.
        throw error
    } catch (error: Exception) {
        // A failure from a superseded request is ignored, so it cannot clear or retry the newer
        // one.
        if (dayRequest.isCurrent(ticket, key)) {
            dayRequest.clear()
            onNavigate(this::retry)
        }
    }
}
