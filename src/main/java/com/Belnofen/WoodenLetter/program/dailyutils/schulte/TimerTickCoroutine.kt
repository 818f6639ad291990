/*
 * Fills the timer views. In time attack the main timer counts down to timeLimit, and the footer
 * always shows the elapsed time.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import android.widget.TextView

private fun SchulteGridActivity.tickTimer(
    elapsed: Long,
    timerTv: TextView,
    mode: GameMode,
    timeFooterTv: TextView
) {
    val elapsedText = formatDuration(elapsed)
    timerTv.text = if (mode == GameMode.TIME_ATTACK) {
        // The time left is clamped at zero, so a limit of 60000 with 61000 elapsed shows zero.
        formatDuration((viewModel.timeLimit.value - elapsed).coerceAtLeast(0))
    } else elapsedText
    timeFooterTv.text = elapsedText
}
