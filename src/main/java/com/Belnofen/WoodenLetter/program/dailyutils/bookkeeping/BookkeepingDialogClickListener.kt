package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.DialogInterface
import android.content.Intent
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.home.tiles.Pack2
import app.tools.DateCalculatorFragment
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteController
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteRecord
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.PuzzleEntry
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuActivity
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintToolsFragment
import com.Belnofen.WoodenLetter.ui.shell.PackCardsPanel
import com.Belnofen.WoodenLetter.util.WoodUtils.startMatisseFromFragment

/**
 * A dialog button or list item that acts on up to three objects according to kind; each must be
 * the type its kind casts it to, or the cast throws ClassCastException.
 */
class BookkeepingDialogClickListener(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> {
                // The budget page moves to the year and month picked.
                val activity = first as BookkeepingBudgetActivity
                activity.year = (second as NumberPicker).value
                activity.month = (third as NumberPicker).value
                activity.loadBudget()
            }
            2 -> {
                // The saved filter takes the current conditions.
                val controller = first as BookkeepingSavedFiltersController
                controller.activity.lifecycleScope.launch { controller.applySavedFilter(second as SavedRecordFilter, third as RecordsFilter) }
            }
            4 -> {
                // The Schulte record is deleted and its detail dialog closed.
                (first as SchulteController).viewModel.deleteRecord(second as SchulteRecord)
                (third as BottomActionDialog).dismiss()
            }
            6 -> {
                // The checked import is kept in the sudoku library under the typed name.
                val activity = second as SudokuActivity
                activity.archive.library.add(PuzzleEntry((third as TextView).text.toString().trim(), first as IntArray))
                activity.saveArchive()
                activity.render()
            }
            7 -> {
                // The library entry takes the typed name.
                (first as PuzzleEntry).name = (second as TextView).text.toString().trim()
                val activity = third as SudokuActivity
                activity.savePuzzles()
                activity.refreshPage()
            }
            8 -> {
                // Item 0 picks images from the album, item 1 documents from the files.
                val fragment = first as PrintToolsFragment
                fragment.picking = true
                try {
                    if (which == 0) {
                        fragment.startMatisseFromFragment(0, 99, null, fragment.imagePicker)
                    } else {
                        fragment.documentPicker.launch(
                            Intent(Intent.ACTION_OPEN_DOCUMENT)
                                .addCategory(Intent.CATEGORY_OPENABLE)
                                .setType("*/*")
                                .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
                                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        )
                    }
                } catch (e: Exception) {
                    // A failed launch must not leave the fragment waiting for a pick.
                    fragment.picking = false
                    Toast.makeText(fragment.requireContext(), e.toString(), Toast.LENGTH_SHORT).show()
                }
            }
            10 -> {
                // The pack is removed for the scope read when the delete was asked for.
                val panel = first as PackCardsPanel
                panel.pendingDelete = true
                panel.fragment.viewLifecycleOwner.lifecycleScope.launch { panel.removePack(second as Pack2, third as String) }
            }
            11 -> {
                // The date calculator adds the number of days picked.
                val fragment = first as DateCalculatorFragment
                val days = (second as NumberPicker).value
                fragment.daysToAdd = days
                (third as TextView).text = days.toString()
                fragment.showCalculateResult()
            }
        }
    }
}
