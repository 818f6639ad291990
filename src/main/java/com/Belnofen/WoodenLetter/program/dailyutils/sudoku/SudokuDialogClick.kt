/*
 * Handles a dialog confirmation chosen by index: 0 reads puzzle text from the given EditText into
 * the draft, and any other index removes the given entry from the library, saves and re-renders.
 * The clicked button is not checked.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.content.DialogInterface
import android.widget.EditText

class SudokuDialogClick(
    private val activity: SudokuActivity,
    private val data: Any?,
    private val index: Int,
) : DialogInterface.OnClickListener
{
	/**
	 * 处理对话框点击事件。
	 *
	 * @param dialogInterface 发生点击事件的对话框接口。
	 * @param i 被点击的按钮的索引（DialogInterface.BUTTON_POSITIVE等）。
	 */
	override fun onClick(dialogInterface: DialogInterface?, i: Int)
	{
		when (index)
		{
			0 ->
			{
				val editText = data as EditText
				try
				{
					activity.draft = SudokuUtils.parsePuzzle(editText.text.toString())
					activity.solverFuture?.cancel(true)
					activity.solver.invalidate()
					activity.render()
				}
				catch (e: Exception)
				{
					// 解析失败时保留原草稿，并显示错误信息
					val solver = activity.solver
					val draft = activity.draft
					val message = "文本未读取：" + (e.message ?: "") + "；已保留原草稿。"
					solver.invalidate()
					// The solver grid is reset to a copy of the kept draft so the status refresh
					// shows the error against the unchanged board.
					solver.grid = draft.clone()
					solver.message = message
					activity.refreshStatus()
				}
				return
			}
			else ->
			{
				val puzzleEntry = data as PuzzleEntry
				activity.archive.library.remove(puzzleEntry)
				activity.saveArchive()
				activity.render()
				return
			}
		}
	}
}
