/*
 * Serves as a two-mode callback for one puzzle entry. Kind 0 fills a card layout with the entry's
 * title, a board preview, a status line and two buttons. Kind 1 handles an integer choice for the
 * entry and ignores values other than 0, 1 and 2. Both modes return Outcome.UnitResult.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.ValueCallback2
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingDialogClickListener
import outcome.Outcome

class GameCardBinder private constructor(
    val kind: Int,
    val activity: SudokuActivity,
    val item: PuzzleEntry,
) : ValueCallback2 {

    constructor(activity: SudokuActivity, item: PuzzleEntry) : this(0, activity, item)

    constructor(item: PuzzleEntry, activity: SudokuActivity) : this(1, activity, item)

    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                val layout = value as LinearLayout
                with(activity) {
                    layout.addView(createTitleView(item.name, 20F))
                    // Prefers the saved game's current values and falls back to the puzzle; the !!
                    // throws if both are null.
                    val values = (item.game?.values ?: item.puzzle)!!
                    addBoardPreview(layout, values, item.puzzle)
                    // An entry with no game yet counts as unfinished.
                    val state = item.game?.let { if (it.completed) "已完成" else "未完成" } ?: "未完成"
                    layout.addView(createTextView(14F, secondaryTextColor(), "唯一解 · $state"))
                    addActionButton(layout, "打开", false, GameOptionsAction(layout, this, item))
                    addActionButton(layout, "更多", false, GameOptionsAction(this, item))
                }
            }
            else -> {
                // 0：切换收藏，1：重命名，2：删除
                when (value as Int) {
                    0 -> {
                        // Saves then refreshes the page so the change is both stored and shown.
                        item.favorite = !item.favorite
                        activity.savePuzzles()
                        activity.refreshPage()
                    }
                    1 -> {
                        // The input starts with the current name; saving is left to
                        // BookkeepingDialogClickListener with kind 7.
                        val nameInput: TextView = EditText(activity)
                        nameInput.text = item.name
                        val dialog = activity.newDialog()
                        dialog.titleView.text = "题目名称"
                        dialog.setCustomView(nameInput)
                        dialog.setPositiveButton("保存", BookkeepingDialogClickListener(7, item, nameInput, activity))
                        dialog.setNegativeButton("取消", null)
                        dialog.show()
                    }
                    2 -> {
                        val dialog = activity.newDialog()
                        dialog.titleView.text = "删除这道题？"
                        dialog.setNegativeButton("取消", null)
                        // Deletion happens only from the positive button's SudokuDialogClick;
                        // cancel has no listener.
                        dialog.setPositiveButton("删除", SudokuDialogClick(activity, item, 1))
                        dialog.show()
                    }
                }
            }
        }
        return Outcome.UnitResult
    }
}
