package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.databinding.DialogMiragetankGenerateBinding
import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.FvHomeActivity
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.NamedPuzzle
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuActivity
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuGame
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintDispatcher
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintDraft
import com.Belnofen.WoodenLetter.program.imageutils.miragetank.ImageUriClickListener
import com.Belnofen.WoodenLetter.program.imageutils.miragetank.MirageTankFragment
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorActivity
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorMark
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorState
import com.Belnofen.WoodenLetter.services.sync.SyncErrorType
import com.Belnofen.WoodenLetter.services.sync.SyncException
import app.util.CompatUtils
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref

// board selects which of the bundled actions invoke() performs
class DialogAction(
    val function: Any,
    val layout: Any,
    val expander: Any,
    val puzzles: Any,
    val board: Int
) : ButtonClickCallback {

    /**
     * Builds the board-3 action, putting game, notes, dialog and activity into the generic slots
     * in that order.
     */
    constructor(
        container: LinearLayout,
        game: SudokuGame,
        notes: IntArray,
        puzzles: BottomActionDialog,
        activity: SudokuActivity
    ) : this(game, notes, puzzles, activity, 3)

    override operator fun invoke(): Any? {
        // Each branch casts the four slots to its own types, so a slot of the wrong type throws
        // ClassCastException.
        return when (this.board) {
            0 -> {
                (function as BookkeepingSheet).sheet.dismiss()
                if ((layout as BookkeepingAnnualReportActivity).isReady()) {
                    val snapshot = expander as AnnualReport
                    CompatUtils.startBookkeepingActivity(
                        layout,
                        RecordsFilter(
                            snapshot.year,
                            (puzzles as AnnualMonth).month,
                            timeZoneId = snapshot.timeZoneId
                        )
                    )
                }
                Unit
            }
            1 -> {
                val function = function as BookkeepingDatabase
                val layout = layout as String
                val expander = expander as JSONObject
                val puzzles = puzzles as ButtonClickCallback
                // The stored purge_flight must equal this payload exactly, otherwise nothing is
                // purged.
                if (function.getMeta("purge_flight") != layout) error("Check failed.")
                val deletions = JSONObject(layout).getJSONArray("deletions")
                val uuids = (0 until deletions.length()).map { deletions.getJSONObject(it).getString("uuid") }.toSet()
                val purged = expander.getJSONArray("purged")
                val purgedIds = (0 until purged.length()).map { purged.getString(it) }.toSet()
                // Both the sets and the counts must match. With deletions a and b but purged a, a,
                // b, the sets are equal but 3 is not 2, so this is a protocol error.
                if (purged.length() != uuids.size || purgedIds != uuids) throw SyncException(SyncErrorType.PROTOCOL)
                for (index in 0 until deletions.length()) {
                    val item = deletions.getJSONObject(index)
                    function.purge(item.getString("uuid"), item.getLong("deletedAt"))
                }
                // The marker is cleared only after every purge succeeds, so a throw mid-loop
                // leaves it set.
                function.putMeta("purge_flight", null)
                puzzles()
                Unit
            }
            2 -> FvHomeActivity.applyInput(
                function as kotlin.jvm.internal.Ref.BooleanRef,
                layout as FvHomeActivity,
                expander as EditText,
                puzzles as SeekBar
            )
            3 -> {
                val function = function as SudokuGame
                val layout = layout as IntArray
                val expander = expander as BottomActionDialog
                val puzzles = puzzles as SudokuActivity
                // A completed game is left unchanged. Otherwise history is recorded before the
                // notes are replaced.
                if (!function.completed) {
                    function.recordUndo()
                    // Cloned so later changes to the caller's array cannot alter the game.
                    function.notes = layout.clone()
                    function.assisted = true
                }
                expander.dismiss()
                puzzles.refreshBoard()
                Unit
            }
            4 -> {
                val index = function as Ref.IntRef
                val controller = layout as AppListController
                val label = expander as TextView
                val activity = puzzles as SudokuActivity
                // Wraps around: with 3 entries, index 2 becomes 0. An empty list throws
                // ArithmeticException.
                index.element = (index.element + 1) % (controller.current as List<*>).size
                SudokuActivity.updateSelection(controller, index, label, activity)
                Unit
            }
            5 -> {
                val controller = function as AppListController
                val index = layout as Ref.IntRef
                val activity = expander as SudokuActivity
                val dialog = puzzles as BottomActionDialog
                // Throws if the puzzle is null.
                val puzzle = ((controller.current as List<*>)[index.element] as NamedPuzzle).puzzle!!
                // Picks the first listed cell that is empty in the original grid. If there is no
                // current game or no empty cell, it falls back to the first cell, which throws on
                // an empty puzzle.
                val cell = puzzle.firstOrNull {
                    val original = activity.currentGame()?.original
                    original != null && original[it] == 0
                } ?: puzzle[0]
                activity.selectedIndex = cell
                activity.onSelectionChanged()
                dialog.dismiss()
                Unit
            }
            7 -> {
                val binding = function as DialogMiragetankGenerateBinding
                val dialog = layout as BottomActionDialog
                val uri = expander as Uri
                val fragment = puzzles as MirageTankFragment
                binding.progressBar.visibility = View.GONE
                binding.resultLayout.visibility = View.VISIBLE
                binding.prompt.setText(R.string.prompt_miragetank_generate_success)
                // Shows the output folder as the public Pictures directory plus woodbox.
                binding.info.text = ("${Environment.DIRECTORY_PICTURES}${File.separatorChar}" +
                    "woodbox")
                dialog.setTitle(R.string.label_complete)
                // Both buttons share the uri and fragment; only the last argument tells share from
                // view.
                binding.share.setOnClickListener(
                    ImageUriClickListener(uri, fragment, 0)
                )
                binding.view.setOnClickListener(
                    ImageUriClickListener(uri, fragment, 1)
                )
                Unit
            }
            else -> Unit
        }
    }
}
