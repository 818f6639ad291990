/*
 * Fills a bottom dialog panel in one of two modes chosen by flag. Flag 0 previews proposed notes
 * on a read-only board, counts how many of the 81 cells' notes would change, and offers cancel or
 * apply through DialogAction. Any other flag shows hint guidance whose wording depends on both
 * kinds, with a single return button.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.widget.LinearLayout
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.DialogAction
import functions.BiBooleanFunction
import results.UnitResult

class NotesPreviewContent(
    private val activity: SudokuActivity,
    private val data: Any,
    private val extra: Any,
    private val flag: Int,
) : BiBooleanFunction {
    override fun invoke(
        content: Any,
        holder: Any,
    ): Any? {

        // These are declared without values and assigned inside each branch, next to the casts
        // that branch's payload needs.
        val panel: LinearLayout
        val bottomDialog: BottomActionDialog
        when (this.flag) {
            0 -> {
                val game  = this.data as SudokuGame
                val proposed = this.extra as IntArray
                panel = content as LinearLayout
                bottomDialog = holder as BottomActionDialog
                val preview =
                    activity.createBoardView(
                        game.values,
                        game.original,
                        proposed,
                    ).apply {
                        // editable is switched off before render(), so the preview is drawn as a
                        // read-only board.
                        editable = false
                        render()
                    }
                panel.addView(
                    preview,
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.dp(300)),
                )
                // Compares proposed with game.notes over indices 0 to 80, so both arrays need at
                // least 81 entries. For example, 5 differing cells make the message read 5.
                val changedCount = (0..80).count { proposed[it] != game.notes[it] }
                panel.addView(
                    activity.generation(
                        14f,
                        activity.palette(),
                        "$changedCount 格笔记将改变。可用一次撤销恢复全部原笔记。",
                    ),
                )
                activity.addBottomButton(panel,  "取消",  false, DismissDialogTask(bottomDialog, 2))
                activity.addBottomButton(
                    panel,
                    "应用笔记",
                    true,
                    DialogAction(panel, game, proposed, bottomDialog, activity),
                )
            }

            else -> {
                val hint = this.data as SudokuHint2
                val note = this.extra as MoveRecord
                panel = content as LinearLayout
                bottomDialog = holder as BottomActionDialog
                // A note kind of 1 or below shows the full explanation only when the hint kind is
                // 2, and otherwise a nudge naming the title. Kind 2 shows the explanation, and
                // higher kinds show the summary.
                val text = when {
                    note.kind <= 1 ->
                        if (hint.kind == 2) {
                            hint.explanation
                        } else {
                            "先观察高亮区域，寻找“${hint.title}”所需的候选关系。"
                        }
                    note.kind == 2 -> hint.explanation
                    else -> hint.summary
                }
                panel.addView(activity.createText(text))
                activity.addBottomButton(
                    panel,
                    "返回作答",
                    false,
                    DismissDialogTask(bottomDialog, 5),
                )
            }
        }

        return UnitResult.INSTANCE
    }
}
