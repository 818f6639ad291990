package com.Belnofen.WoodenLetter.program.dailyutils.lifegrid

import kotlinx.coroutines.delay

// Refreshes the activity once per second until the coroutine is cancelled
internal suspend fun refreshLoop(activity: LifeGridActivity) {
    while (true) {
        // Refreshes before the first delay, so the grid updates immediately.
        activity.refreshGrid()
        delay(1000L)
    }
}
