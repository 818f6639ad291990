/*
 * Runs one of three no-argument actions chosen by code. Code 0 undoes a move on a SudokuGame, and
 * code 1 writes a SudokuHint's description into a TextView. Code 2 is always set by the
 * two-argument constructor and opens the daily game stored under a date string.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.widget.TextView
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingActionLambda

class SudokuUndoAction : () -> Any {
    private val activity: Any?
    private val payload: Any?
    private val action: Int

    constructor(activity: SudokuActivity, s: String) {
        this.action = 2
        this.activity = activity
        this.payload = s
    }

    constructor(payload: Any?, action: Int, activity: Any?) {
        this.action = action
        this.payload = payload
        this.activity = activity
    }

    override fun invoke(): Any {
        when (this.action) {
            0 -> {
                val game = payload as SudokuGame
                val sudokuActivity = activity as SudokuActivity
                // Undo is skipped for completed games or an empty history, but refreshBoard runs
                // either way. The current state goes onto redo before the last snapshot is popped,
                // and its arrays are cloned so later edits leave the snapshot unchanged.
                if (!game.completed && !game.undo.isEmpty()) {
                    game.redo.add(UndoSnapshot(game))
                    val snapshot = game.undo.removeAt(game.undo.size - 1)
                    game.values = snapshot.values.clone()
                    game.notes = snapshot.notes.clone()
                    game.eliminated = snapshot.eliminated.clone()
                }
                sudokuActivity.refreshBoard()
            }

            1 -> (payload as TextView).setText((activity as SudokuHint).describe())
            else -> {
                val sudokuActivity = activity as SudokuActivity
                val date = payload as String
                val game = sudokuActivity.archive.daily[date]
                val openAction = BookkeepingActionLambda(7, game, date, sudokuActivity)
                // The open action runs at once when the ids match, and otherwise deferAction gets
                // it. Both sides are null-safe, so a missing daily entry with no active game also
                // compares equal and runs at once.
                if (game?.id == sudokuActivity.getActiveGame()?.id) openAction.invoke() else sudokuActivity.deferAction(openAction)
            }
        }
        return Unit
    }
}
