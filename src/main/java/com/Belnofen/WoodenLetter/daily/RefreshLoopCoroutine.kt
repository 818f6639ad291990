/*
 * Polls the date every 15 seconds while the scope is active. On a day change, it refreshes today's
 * date, resets the visible month unless statistics are shown, and refreshes the view model.
 */
package com.Belnofen.WoodenLetter.daily

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.refreshLoop(fragment: DailyDashboardFragment) {
    var last = getTodayDate()
    while (isActive) {// 每 15 秒检查一次，但只有真正跨天才刷新。
        delay(15_000)
        val today = getTodayDate()
        if (today != last) {
            last = today
            fragment.dateViewModel?.refreshToday()
            if (!fragment.isStatistics()) fragment.visibleMonth = addMonthsToDate(0, today)
            fragment.vm.refresh("requested")
        }
    }
}
