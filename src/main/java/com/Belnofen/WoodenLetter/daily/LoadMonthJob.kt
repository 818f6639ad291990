/*
 * Loads month counts on the Default dispatcher and binds them only if the ticket is still current
 * and the day epoch is unchanged; otherwise it clears and reselects, and a failure of the current
 * request navigates to retry.
 */
package com.Belnofen.WoodenLetter.daily

import android.os.SystemClock
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DailyStatisticsPage.loadMonth(
    ticket: Long,
    key: SelectedMonth
) {
    try {
        val started = SystemClock.elapsedRealtime()
        val counts = withContext(Dispatchers.Default) {
            fetchMonthStats(this, key)
        }
        if (!monthRequest.isCurrent(ticket, key)) {
            return
        }
        // The day changed while loading: drop this result and reload.
        if (key.epoch != createRequest()) {
            monthRequest.clear()
            refreshSelection()
            return
        }
        bindMonth(key, counts)
        Analytics2.log(
            "statistics_month_ready",
            "elapsedMs=${SystemClock.elapsedRealtime() - started}",
            null
        )
    } catch (error: CancellationException) {
        // Cancellation is rethrown rather than treated as a load failure.
        throw error
    } catch (error: Exception) {
        if (monthRequest.isCurrent(ticket, key)) {
            monthRequest.clear()
            onNavigate(this::retry)
        }
    }
}
