/*
 * Shows the value to find at position index in promptSequence, worded by game mode, along with
 * progress as index over the grid's cell count.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import android.widget.TextView

private fun SchulteGridActivity.updatePrompt(
    index: Int,
    promptTv: TextView,
    mode: GameMode,
    progressTv: TextView,
    size: GridSize
) {
    val sequence = viewModel.promptSequence.value
    // When index is past the sequence, for example equal to its size, both views keep their old
    // text.
    if (index < sequence.size) {
        val value = sequence[index]
        promptTv.text = (if (mode == GameMode.TIME_ATTACK) {
            "倒计时挑战 · 寻找数字 $value"
        } else {
            "目标：寻找数字 $value"
        })
        progressTv.text = "$index/${size.cellCount}"
    }
}
