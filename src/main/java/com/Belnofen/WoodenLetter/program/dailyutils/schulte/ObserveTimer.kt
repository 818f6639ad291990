/*
 * On each elapsed-time emission, refreshes the main timer through updateTimerDisplay and sets the
 * footer to SchulteViewModel.formatTime(elapsed).
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import android.widget.TextView
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SchulteGridActivity.observeTimer(timerTv: TextView, mode: GameMode, timeFooterTv: TextView) {
    viewModel.elapsed.collectLatest { elapsed ->
        updateTimerDisplay(timerTv, mode, elapsed)
        timeFooterTv.text = SchulteViewModel.formatTime(elapsed)
    }
}
