/*
 * Loads a day's snapshot while holding the page mutex, checking for cancellation after the lock is
 * taken. The finally block always releases the lock.
 */
package com.Belnofen.WoodenLetter.daily

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.mutexGuardedSuspend(
    page: DailyStatisticsPage,
    key: DailyStatisticsDayKey
): DailySnapshot {
    val m = page.mutex
    m.lock()
    try {
        this.coroutineContext.ensureActive()
        return page.monthLoader(key.date)
    } finally {
        m.unlock()
    }
}
