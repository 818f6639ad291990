/*
 * Picks a header title for the given Screen, sets the title text and the settings button's
 * visibility, and only then calls renderScreen, so the header is updated before the screen itself
 * is drawn.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import android.view.View
import com.Belnofen.WoodenLetter.R

internal fun SchulteGridActivity.updateHeader(screen: Screen) {
    val title = when (screen) {
        Screen.HOME -> getString(R.string.tool_schulte_grid)
        Screen.GRID_SELECTION, Screen.MODE_SELECTION -> "开始训练"
        Screen.TRAINING -> {
            val size = viewModel.gridSize.value
            val mode = viewModel.gameMode.value
            // Keeps the grid label up to " (" and appends the side twice, so a label "Easy (25)"
            // with side 5 gives "Easy · 5 × 5".
            size.label.substringBefore(" (") +
                    " · ${size.side} × ${size.side}"
        }
        Screen.SUMMARY -> if (viewModel.lastRecord.value?.completed == true) getString(R.string.schulte_training_complete) else "训练结果"
        Screen.STATISTICS -> "统计"
        Screen.HISTORY -> getString(R.string.schulte_training_history)
        Screen.SETTINGS -> getString(R.string.schulte_settings)
    }
    // HOME still goes through the title lookup above, but its header text is always blank.
    headerTitleTv.text = if (screen == Screen.HOME) "" else title
    btnSettings.visibility = if (screen == Screen.HOME || screen == Screen.TRAINING) View.VISIBLE else View.GONE
    renderScreen(screen)
}
