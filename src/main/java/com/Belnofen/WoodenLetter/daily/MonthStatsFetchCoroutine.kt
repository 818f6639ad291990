/*
 * Counts a month under the page mutex, checking cancellation after the lock is acquired so a
 * cancelled waiter skips the count.
 */
package com.Belnofen.WoodenLetter.daily

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock

internal suspend fun DailyStatisticsPage.fetchMonthStats(
    scope: CoroutineScope,
    key: SelectedMonth
) = mutex.withLock {
    scope.coroutineContext.ensureActive()
    monthCounts(key.month, key.filter)
}
