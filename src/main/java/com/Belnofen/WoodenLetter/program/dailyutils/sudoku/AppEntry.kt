/*
 * Acts as one callback whose behavior is fixed by the index given at construction, and the
 * argument's type depends on that index. It is an Int for menu, cell, digit and night-mode
 * choices, and a LinearLayout for the sections it fills. Every branch reads or changes state held
 * by SudokuActivity (active game, selected cell, draft grid, preferences), then asks the activity
 * to refresh or navigate, and returns Unit.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.widget.LinearLayout
import com.Belnofen.WoodenLetter.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppEntry(
    private val activity: SudokuActivity,
    private val index: Int,
) : (Any?) -> Any?
{
	override fun invoke(o: Any?): Any?
	{
		when (index)
		{
			0 ->
			{
				val i = o as Int
				when (i)
				{
					0 ->
					{
						if ("game" == activity.page)
						{
							val game = activity.activeGame
							if (game != null)
							{
								// Redo is refused while paused, and also when the game is
								// completed or its redo stack is empty.
								if (activity.paused)
								{
									activity.showToast(activity.getString(R.string.sudoku_redo_paused))
								}
								else if (!game.completed && !game.redo.isEmpty())
								{
									// 当前状态压入撤销栈，再恢复最近一次重做快照
									if (!game.completed && !game.redo.isEmpty())
									{
										game.undo.add(UndoSnapshot(game))
										val redo = game.redo
										val snapshot = redo.removeAt(redo.size - 1)
										// Each array is cloned so the game does not share storage
										// with the popped snapshot.
										game.values = snapshot.values.clone()
										game.notes = snapshot.notes.clone()
										game.eliminated = snapshot.eliminated.clone()
									}
									activity.updateBoard()
									activity.showToast(activity.getString(R.string.sudoku_redo_done))
								}
								else
								{
									activity.showToast(activity.getString(R.string.sudoku_redo_empty))
								}
							}
						}
					}

					1 ->
					{
						val game2 = activity.activeGame
						if (game2 != null)
						{
							// Candidates are computed only on a grid without duplicate conflicts;
							// otherwise a toast asks the user to resolve them first.
							if (!SudokuUtils.isValidGrid(game2.values))
							{
								activity.showToast("先处理棋盘中的重复冲突")
							}
							else
							{
								val candidates = SudokuUtils.allCandidates(game2.values)
								// 合法但未记在笔记中的候选数
								var missingCandidates = 0
								// For a cell with candidates 0b0110 and notes 0b0011, this loop
								// adds bitCount(0b0100) = 1 and the conflict loop below adds
								// bitCount(0b0001) = 1; indices 0..80 cover all 81 cells.
								for (j in 0..80)
								{
									missingCandidates += Integer.bitCount(game2.notes[j].inv() and candidates[j])
								}
								// 笔记中不再合法的候选数
								var noteConflicts = 0
								for (k in 0..80)
								{
									noteConflicts += Integer.bitCount(candidates[k].inv() and game2.notes[k])
								}
								activity.showBottomDialog("候选助手", ConflictResolveDialog(activity, missingCandidates, noteConflicts, candidates, game2))
							}
						}
					}

					2    -> activity.navigate("class")
					3    -> activity.navigate("settings")
					4    -> activity.navigate("home")
					else ->
					{}
				}
				return Unit
			}

			1 ->
			{
				val container = o as LinearLayout
				container.addView(activity.createTextView("外观主题 · 跟随木函", 20.0f))
				val mode = activity.prefs.getInt("night", -1)
				activity.addButton(container, "夜间模式：" + when (mode)
				{
					1    -> "浅色"
					2    -> "深色"
					else -> "跟随系统"
				}, false, SudokuActionFunction(activity, 27))
				return Unit
			}

			2 ->
			{
				val digit = o as Int
				val selectedCell = activity.selectedCell
				if (selectedCell < 0)
				{
					activity.showToast("先选择一个格子")
				}
				else
				{
					// The digit goes into the draft grid, not the active game, and any running
					// solve is cancelled and the solver invalidated so an old result is not shown
					// for the changed draft.
					activity.draft[selectedCell] = digit
					activity.solverFuture?.cancel(true)
					activity.solver.invalidate()
					activity.boardView?.refresh()
					activity.refreshStatus()
				}
				return Unit
			}

			3 ->
			{
				val i2 = o as Int
				activity.selectedCell = i2
				// With numberFirst set, tapping a cell goes through selectDigit with the current
				// digit; otherwise applySelectedDigit handles the tap.
				if (activity.prefs.getBoolean("numberFirst", false))
				{
					activity.selectDigit(activity.digit)
				}
				else
				{
					activity.applySelectedDigit()
				}
				return Unit
			}

			4 ->
			{
				val digit2 = o as Int
				activity.selectDigit(digit2)
				return Unit
			}

			5 ->
			{
				val container2 = o as LinearLayout
				container2.addView(activity.createTextView("今日一题", 20.0f))
				// Locale.ROOT keeps the key a plain yyyy-MM-dd string, which looks up today's
				// entry in archive.daily and is also handed to SudokuUndoAction.
				val date = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
				container2.addView(activity.createTextView(date + " · 每天同一题", color = activity.dividerColor()))
				val dailyGame = activity.archive.daily[date]
				activity.addButton(container2, if (dailyGame != null && dailyGame.completed) "查看今日完成" else "开始今日一题", false, SudokuUndoAction(activity, date))
				return Unit
			}

			else ->
			{
				val i0 = o as Int
				// Choices 0, 1 and 2 become stored modes -1, 1 and 2, the values branch 1 reads
				// back for its label; any other index throws ArrayIndexOutOfBoundsException.
				activity.prefs.edit().putInt("night", intArrayOf(-1, 1, 2).get(i0)).apply()
				activity.delegate.setLocalNightMode(intArrayOf(-1, 1, 2).get(i0))
				return Unit
			}
		}
	}
}
