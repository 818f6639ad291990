/*
 * Delivers a computed hint to the sudoku screen only while it is still valid. It checks the
 * generation token and the board copies it was built with, then acts by hint kind. Kind 2 applies
 * a direct hint, kind 1 focuses a region, and kinds 3 and 4 count as assistance. Any kind except 1
 * and 2 ends by showing the hint's title sheet.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import java.util.Arrays

class HintApplier(
    val sequence: Long,
    val activity: SudokuActivity,
    val snapshot: SudokuGame,
    val originalValues: IntArray,
    val valuesSnapshot: IntArray,
    val eliminatedSnapshot: IntArray,
    val hint: com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController,
    val focusRegion: SudokuHint?,
) : Runnable {

    override fun run() {
        val currentSequence = sequence
        val current = activity
        if (currentSequence != current.generation || !current.resumed || current.isFinishing || current.page != "game") return
        val currentGame = current.activeGame
        // If the game changed or any of its arrays differs from the copies, the hint is dropped
        // silently.
        if (currentGame?.id != snapshot.id
            || !Arrays.equals(snapshot.original, originalValues)
            || !Arrays.equals(snapshot.values, valuesSnapshot)
            || !Arrays.equals(snapshot.eliminated, eliminatedSnapshot)
        ) return
        current.generation += 1L
        when (hint.kind) {
            2 -> {
                current.applyDirectHint()
                return
            }
            1 -> {
                // A null region shows a fallback sheet without counting a hint.
                val region = focusRegion ?: run {
                    current.showSheet("暂时没有基础一步", DialogBottomContent(current, 0))
                    return
                }
                snapshot.assisted = true
                snapshot.hints++
                current.savePuzzles()
                current.numberPad?.setFocus(region.focus)
                current.numberPad?.refresh()
                current.showSheet(
                    "区域建议",
                    RegionHintContent(current, region, snapshot, valuesSnapshot, eliminatedSnapshot),
                )
                return
            }
            4, 3 -> {
                snapshot.assisted = true
                snapshot.hints++
                current.savePuzzles()
            }
        }
        val title = hint.title
        current.showSheet(title as String, HintContent(current, hint, 0))
    }
}
