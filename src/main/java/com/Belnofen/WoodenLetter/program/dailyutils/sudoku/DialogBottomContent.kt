/*
 * Fills a bottom action dialog's LinearLayout with a fixed message and a single return-to-board
 * button. Action 0 shows the notice that no basic logic step is available, and any other action
 * shows the notice that the check did not complete.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.widget.LinearLayout
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import functions.BiBooleanFunction
import results.UnitResult

class DialogBottomContent(
    private val activity: SudokuActivity,
    private val action: Int,
) : BiBooleanFunction {
    override fun invoke(
        content: Any,
        holder: Any,
    ): Any? {
        val panel = content as LinearLayout
        val bottomDialog = holder as BottomActionDialog
        when (this.action) {
            0 -> {
                panel.addView(
                    activity.createText(
                        "当前填写仍有合法完成方式，但暂时没有基础逻辑可直接填入。这不表示需要擦除数字；可以继续思考或查看解题课堂。",
                    ),
                )
                // Each branch gives DismissDialogTask its own code, 0 here and 1 in the other
                // branch.
                activity.addBottomButton(panel, "返回棋盘", false, DismissDialogTask(bottomDialog, 0))
            }
            else -> {
                panel.addView(
                    activity.createText(
                        "本次检查未完成，已保留当前棋盘。请稍后重试，不需要擦除数字。",
                    ),
                )
                activity.addBottomButton(panel, "返回棋盘", false, DismissDialogTask(bottomDialog, 1))
            }
        }
        // The work is done as side effects on the panel, so only UnitResult.INSTANCE is returned.
        return UnitResult.INSTANCE
    }
}
