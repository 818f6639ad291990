/*
 * Builds a notes preview before applying candidates to a game. The kind 0 constructor captures the
 * selection, the 81 candidate masks, the game, the open dialog and the activity. Invoking it
 * computes new masks, closes the dialog and opens a preview sheet; other kinds only return
 * Outcome.UnitResult.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.ActionCallback
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import outcome.Outcome

import kotlin.jvm.internal.Ref

/**
 * A callback chosen by kind; kind 0 previews candidates for a game.
 */
class PreviewAction private constructor(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
    val source: Any?,
    val first: Any?,
    val second: Any?,
) : ActionCallback {

    constructor(
        selection: Ref.IntRef,
        candidates: IntArray,
        game: SudokuGame,
        dialog: BottomActionDialog,
        activity: SudokuActivity,
    ) : this(0, selection, candidates, game, dialog, activity)

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val selection = target as Ref.IntRef
                val candidates = payload as IntArray
                val game = source as SudokuGame
                val dialog = first as BottomActionDialog
                val activity = second as SudokuActivity
                // Selection 0 replaces each cell's notes; otherwise it keeps their intersection,
                // e.g. notes 6 with candidates 3 gives 2.
                val applied = IntArray(81) { index ->
                    if (selection.element == 0) candidates[index] else game.notes[index] and candidates[index]
                }
                dialog.dismiss()
                activity.showSheet("应用前预览", NotesPreviewContent(activity, game, applied, 0))
            }
        }
        return Outcome.UnitResult
    }
}
