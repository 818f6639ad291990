/*
 * Sets a shared boolean flag, to false for code 0 and to true for any other code, then calls
 * SudokuActivity.refreshToggle to redraw the layout from it. Every instance holding the same
 * BooleanRef sees the change.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

class SudokuToggleAction(
    private val flagRef: Ref.BooleanRef,
    private val layout: LinearLayout,
    private val activity: SudokuActivity,
    private val action: Int
) : () -> Any {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                flagRef.element = false; SudokuActivity.refreshToggle(layout, activity, flagRef)
            }
            else -> {
                flagRef.element = true; SudokuActivity.refreshToggle(layout, activity, flagRef)
            }
        }
        return Unit
    }
}
