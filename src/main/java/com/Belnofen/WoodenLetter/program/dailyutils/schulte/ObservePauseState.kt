/*
 * Keeps the pause button's label in step with the game state: one text for PAUSED, another
 * otherwise.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import android.widget.TextView
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SchulteGridActivity.observePauseState(pause: TextView) {
    viewModel.gameState.collectLatest { state ->
        pause.setText(if (state == GameState.PAUSED) "继续训练" else "暂停训练")
    }
}
