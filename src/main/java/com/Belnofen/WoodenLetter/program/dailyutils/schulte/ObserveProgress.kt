/*
 * Calls renderStatus to redraw the prompt and progress views each time the view model's progress
 * flow emits.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import android.widget.TextView
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SchulteGridActivity.observeProgress(promptTv: TextView, mode: GameMode, progressTv: TextView, size: GridSize) {
    viewModel.progress.collectLatest { progress ->
        renderStatus(promptTv, mode, progressTv, size)
    }
}
