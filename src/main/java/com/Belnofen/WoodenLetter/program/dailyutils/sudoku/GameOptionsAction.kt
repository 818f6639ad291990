/*
 * Wraps three actions on a library puzzle in one no-argument callback, picked by the constructor
 * used. The layout form opens the item menu, the (activity, item) form shows the favorite, rename
 * and delete options, and the (item, activity) form opens the puzzle. The item menu is handed the
 * opening action, and the layout argument is not stored.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.widget.LinearLayout
import com.Belnofen.WoodenLetter.R

class GameOptionsAction
    private constructor(
        private val index: Int,
        private val activity: SudokuActivity,
        private val item: PuzzleEntry,
) : () -> Any?
{
	constructor(layout: LinearLayout, activity: SudokuActivity, item: PuzzleEntry)
	    : this(0, activity, item)

	constructor(activity: SudokuActivity, item: PuzzleEntry)
	    : this(1, activity, item)

	constructor(item: PuzzleEntry, activity: SudokuActivity)
	    : this(2, activity, item)


	override fun invoke(): Any?
	{
		when (index)
		{
			0 ->
			{
				activity.showItemMenu(GameOptionsAction(item, activity))
				return Unit
			}

			1 ->
			{
				activity.showOptionsDialog("题目选项", arrayOf(if (item.favorite) "取消收藏" else "收藏", "重命名", "删除"), intArrayOf(R.drawable.ic_baseline_star_24, R.drawable.ic_baseline_drive_file_rename_outline_24, R.drawable.ic_delete_black_24dp), GameCardBinder(item, activity))
				return Unit
			}

			else ->
			{
				// 首次打开题目时创建对局并关联到题库条目
				val game = item.game ?: SudokuGame(item.puzzle, SudokuUtils.solveDifficulty(item.puzzle)).apply { item.game = this; libraryId = item.id }

				// Opening clears the pause flag and goes to the complete page for a finished game,
				// otherwise to the game page.
				activity.archive.active = game
				activity.paused = false
				activity.navigate(if (game.completed) "complete" else "game")
				return Unit
			}
		}
	}
}
