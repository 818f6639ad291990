/*
 * Reports a solver result for the import page. After discarding stale or out-of-page results, it
 * clears the solver's pending flag and stores a status message for result 1, 0 or anything else.
 * It then refreshes the status view, and for a result of 1 with offerSave set it opens a naming
 * dialog to save the puzzle.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.widget.EditText
import android.widget.TextView

import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingDialogClickListener

class ImportSolutionCheck(
    val activity: SudokuActivity,
    val sequence: Long,
    val values: IntArray,
    val result: Int,
    val offerSave: Boolean,
) : Runnable {

    override fun run() {
        val current = activity
        if (current.isFinishing || current.page != "import") return
        val solver = current.solver
        // A false match means the result is dropped with pending left set.
        if (!solver.matches(sequence, values, current.draft)) return
        solver.pending = false
        solver.backupState = when (result) {
            1 -> "唯一解：校验通过，可以录入并保存题目。"
            0 -> "无解：这些数字无法组成合法数独，请检查题面。"
            else -> "多解：请继续补充题目数字，并按原题核对后再检查；无法仅按数量确定还需补几格。"
        }
        current.refreshStatus()
        if (result == 1 && offerSave) {
            val nameInput: TextView = EditText(current)
            nameInput.hint = "题目名称"
            val dialog = current.newDialog()
            dialog.titleView.text = "保存唯一解题目"
            dialog.setCustomView(nameInput)
            dialog.setNegativeButton("取消", null)
            dialog.setPositiveButton("保存", BookkeepingDialogClickListener(6, values, current, nameInput))
            dialog.show()
        }
    }
}
