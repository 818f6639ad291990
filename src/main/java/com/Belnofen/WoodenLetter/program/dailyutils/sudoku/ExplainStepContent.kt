/*
 * Builds the explanation panel for one sudoku hint: the hint text, its title at size 14, an
 * initially empty label and two buttons. The first button hands that label to SudokuUndoAction
 * with code 1. The second applies the step through BoardUpdateAction, using the game, both int
 * arrays, the dialog and code 3.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.widget.LinearLayout
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.BoardUpdateAction
import functions.BiBooleanFunction
import results.UnitResult

class ExplainStepContent(
    private val activity: SudokuActivity,
    private val positions: SudokuHint,
    private val moveCallCount: SudokuGame,
    private val card: IntArray,
    private val snapshot: IntArray,
) : BiBooleanFunction {
    override fun invoke(
        content: Any,
        holder: Any,
    ): Any? {
        val panel = content as LinearLayout
        val bottomDialog = holder as BottomActionDialog
        val motion = positions
        panel.addView(activity.createText(motion.text))
        panel.addView(activity.generation(14f, activity.updateCounters(), motion.title))
        // The empty label is added now so that a later button press has a place to write into.
        val continuationLabel = activity.createText("")
        panel.addView(continuationLabel)
        activity.addBottomButton(
            panel,
            "再解释一步",
            false,
            SudokuUndoAction(continuationLabel, 1, motion),
        )
        activity.addBottomButton(
            panel,
            "应用这一步",
            true,
            BoardUpdateAction(moveCallCount, card, snapshot, bottomDialog, activity, motion, 3),
        )
        return UnitResult.INSTANCE
    }
}
