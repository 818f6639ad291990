/*
 * Builds part of a SudokuActivity screen for one fixed action code, and each code casts data and
 * the argument to different types. Code 0 adds a summary card with elapsed time, the count of
 * blank cells in the original puzzle, hints used and a board preview. Code 1 builds the resume
 * card, whose continue button runs SudokuActionFunction code 26. Any other code treats data as a
 * NumberPadView and the argument as the cell index to select.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.widget.LinearLayout

class SudokuCardBuilder(
    private val activity: SudokuActivity,
    private val data: Any?,
    private val action: Int
) : (Any?) -> Any {
    override fun invoke(layoutArg: Any?): Any {
        when (action) {
            0 -> {
                val s = data as SudokuGame
                val layout = layoutArg as LinearLayout
                layout.addView(activity.buildText("用时 " + SudokuActivity.formatElapsed(s.elapsedMillis)))
                // This counts zeros in original rather than values, so it gives how many cells the
                // puzzle asked to fill, not how many are still empty. For example, 30 givens give
                // 51.
                val emptyCells = s.original.count { it == 0 }
                layout.addView(activity.buildText("填格 $emptyCells    提示 ${s.hints} 次"))
                activity.addBoardPreview(layout, s.values, s.original)
            }

            1 -> {
                val s = data as SudokuGame
                val layout = layoutArg as LinearLayout
                layout.addView(activity.buildText("继续上次对局", 20f))
                layout.addView(
                    activity.buildText(
                        SudokuActivity.difficultyName(s.difficulty) + " · " +
                            SudokuActivity.formatElapsed(s.elapsedMillis),
                        color = activity.accentColor()
                    )
                )
                activity.addBoardPreview(layout, s.values, s.original)
                activity.addBottomAction(
                    layout, "继续",
                    true, SudokuActionFunction(activity, 26)
                )
            }

            else -> {
                val numberPad = data as NumberPadView
                // The cell index is stored on the activity first, then passed to the pad, and
                // refresh redraws the pad with it.
                activity.selectedCell = layoutArg as Int
                numberPad.setSelected(activity.selectedCell)
                numberPad.refresh()
            }
        }
        return Unit
    }
}
