package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.ActionCallback
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import com.Belnofen.WoodenLetter.ui.web.FileLoadContinuation
import com.Belnofen.WoodenLetter.ui.web.WebFragment
import config.ConfigFields
import app.net.codec.DataHolder
import kotlinx.coroutines.launch
import outcome.Outcome

import java.io.File
import kotlin.jvm.internal.Ref

/**
 * A callback with two uses chosen by kind. Kind 0 previews candidates for a game, and kind 1
 * closes a progress dialog and hands a file to a web fragment.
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

    constructor(
        fragment: WebFragment,
        config: ConfigFields,
        holder: DataHolder,
        progress: ProgressDialogHolder,
        firstText: String,
        secondText: String,
    ) : this(1, fragment, holder, progress, firstText, secondText)

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val selection = target as Ref.IntRef
                val candidates = payload as IntArray
                val game = source as SudokuGame
                val dialog = first as BottomActionDialog
                val activity = second as SudokuActivity
                // Selection 0 takes the candidates as they are. Any other choice keeps only
                // candidates already in the notes, e.g. notes 0b0110 and candidates 0b0011 give
                // 0b0010.
                val applied = IntArray(81) { index ->
                    if (selection.element == 0) candidates[index] else game.notes[index] and candidates[index]
                }
                // The option dialog is closed first, and the preview sheet takes its place.
                dialog.dismiss()
                activity.showSheet("应用前预览", NotesPreviewContent(activity, game, applied, 0))
            }
            else -> {
                val fragment = target as WebFragment
                val holder = payload as DataHolder
                val progress = source as ProgressDialogHolder
                val firstText = first as String
                val secondText = second as String
                // The reference is cleared before dismissal. runCatching stops a failing dismiss
                // from blocking the file handoff.
                fragment.loadingDialog = null
                runCatching { progress.dismiss() }
                // A null file, or a fragment no longer added, means nothing is loaded.
                val file = holder.value as File?
                if (file != null && fragment.isAdded) {
                    fragment.lifecycleScope.launch(
                        kotlinx.coroutines.Dispatchers.IO,
                        block = FileLoadContinuation(file, fragment, firstText, secondText, null),
                    )
                }
            }
        }
        return Outcome.UnitResult
    }
}
