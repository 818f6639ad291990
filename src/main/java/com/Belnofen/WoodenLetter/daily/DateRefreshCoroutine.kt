package com.Belnofen.WoodenLetter.daily

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Checks every 15 seconds whether the day has changed and refreshes the dates and items if so.
internal suspend fun CoroutineScope.refreshDates(activity: DailyItemsActivity) {
    var lastDate = DailyDates.today()
    while (isActive) {
        // A new day is noticed up to 15 seconds late, and comparing with lastDate refreshes once
        // per change.
        delay(15000L)
        val newToday = DailyDates.today()
        if (newToday != lastDate) {
            lastDate = newToday
            activity.dates.refreshToday()
            activity.vm.refresh("items_date_changed")
        }
    }
}
