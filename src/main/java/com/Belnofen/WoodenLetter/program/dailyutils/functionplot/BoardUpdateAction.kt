/*
 * Packs a mode number and up to six untyped arguments into one zero-argument function object, so
 * one class can act as a deferred callback for four unrelated screens. The constructors only store
 * their arguments. Later, invoke casts the stored fields back to the types its mode expects. It
 * then either forwards them to an FvHomeActivity helper or does the work inline. Mode 2 repaints a
 * Schulte settings sheet from its current selections. Any other mode outside 0 and 1 applies a
 * Sudoku hint, but only when the board still equals the snapshots passed in.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import android.content.res.ColorStateList
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.Belnofen.WoodenLetter.app.dialog.AppDialog
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteGridSize
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteMode
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteSettingsSheet
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuActivity
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuBoard
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuHint
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuSolver
import com.Belnofen.WoodenLetter.util.ThemeUtils
import java.util.Arrays

/**
 * Shared callback whose behaviour depends on [mode]:
 * 0 applies a function parameter input, 1 updates an expression option,
 * 2 refreshes the Schulte grid settings sheet, any other value applies a sudoku hint.
 */
class BoardUpdateAction : () -> Any {

    /**
     * Fixed at construction. The first constructor always sets it to 1, and the second takes it as
     * its last argument. Because invoke casts the other fields according to it, a mismatch only
     * surfaces as a ClassCastException when the callback runs.
     */
    @JvmField
    val mode: Int

    /**
     * Generic slots whose meaning depends on mode. For example, in the Sudoku path owner is the
     * board, primary and secondary are the value and elimination snapshots, extra is the dialog,
     * callbackView is the activity and payload is the hint.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val payload: Any?

    @JvmField
    val callbackView: KeyEvent.Callback?

    constructor(
        activity: FvHomeActivity,
        list: ArrayList<SerializableFormula>,
        formula: Formula,
        ref1: kotlin.jvm.internal.Ref.IntRef,
        ref2: kotlin.jvm.internal.Ref.BooleanRef,
        view: TextView
    ) {
        // Typed shortcut for mode 1: the two refs land in extra and payload and the TextView in
        // callbackView, matching the casts in the mode 1 branch of invoke.
        mode = 1
        owner = activity
        primary = list
        secondary = formula
        extra = ref1
        payload = ref2
        callbackView = view
    }

    /**
     * The parameter order puts callbackView before payload, unlike the field order. Both extra and
     * callbackView are typed KeyEvent.Callback, and invoke narrows them per mode.
     */
    constructor(
        owner: Any?,
        primary: Any?,
        secondary: Any?,
        extra: KeyEvent.Callback?,
        callbackView: KeyEvent.Callback?,
        payload: Any?,
        mode: Int
    ) {
        this.mode = mode
        this.owner = owner
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
        this.callbackView = callbackView
        this.payload = payload
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Modes 0 and 1 return the helper's result unchanged, while the two inline branches return
        // Unit.
        when (mode) {
            0 -> return FvHomeActivity.applyParameterChange(
                owner as FvHomeActivity,
                primary as EditText,
                secondary as FunctionParameter,
                extra as SeekBar,
                callbackView as TextView,
                payload as String
            )

            1 -> return FvHomeActivity.updateExpressionOption(
                owner as FvHomeActivity,
                primary as ArrayList<SerializableFormula>,
                secondary as Formula,
                extra as kotlin.jvm.internal.Ref.IntRef,
                payload as kotlin.jvm.internal.Ref.BooleanRef,
                callbackView as TextView
            )

            2 -> {
                val sheet = owner as SchulteSettingsSheet
                val sizeOptions = primary as LinkedHashMap<*, *>
                val modeOptions = secondary as LinkedHashMap<*, *>
                val timeLimitRow: View = extra as LinearLayout
                val timeLimitText = callbackView as TextView
                val summaryText = payload as TextView
                val settings = sheet.settings
                val activity = sheet.activity
                val selectedSize = settings.selectedSize.value as SchulteGridSize
                val selectedMode = sheet.settings.selectedMode.value as SchulteMode

                // Each size maps to a Pair of the option view and its marker TextView. Only the
                // entry equal to the stored selection is marked selected and given the theme's
                // primary colour; every other entry gets the sheet's secondary text colour.
                for ((key, value) in sizeOptions) {
                    val size = key as SchulteGridSize
                    val views = value as Pair<*, *>
                    val selected = selectedSize == size
                    val optionView = views.first as View
                    val checkView = views.second as TextView
                    optionView.isSelected = selected
                    optionView.background = sheet.optionBackground(selected)
                    // The description joins the label with one of two state strings, so
                    // accessibility services can tell which option is chosen.
                    optionView.contentDescription =
                        "${size.label}\uff0c${if (selected) "\u5df2\u9009\u4e2d" else "\u672a\u9009\u4e2d"}"
                    checkView.text = if (selected) "\u2713" else "\u25cb"
                    checkView.setTextColor(
                        if (selected) ThemeUtils.getPrimaryColor(activity) else sheet.secondaryTextColor()
                    )
                }

                // Same pass for game modes, whose value is a Triple of option view, icon and
                // label. Icon and label share one colour: primary when selected, sheet.iconTint()
                // otherwise.
                for ((key, value) in modeOptions) {
                    val gameMode = key as SchulteMode
                    val views = value as Triple<*, *, *>
                    val selected = selectedMode == gameMode
                    val optionView = views.first as View
                    val iconView = views.second as ImageView
                    val labelView = views.third as TextView
                    optionView.isSelected = selected
                    optionView.background = sheet.optionBackground(selected)
                    optionView.contentDescription =
                        "${gameMode.label}\uff0c${if (selected) "\u5df2\u9009\u4e2d" else "\u672a\u9009\u4e2d"}"
                    iconView.imageTintList = ColorStateList.valueOf(
                        if (selected) ThemeUtils.getPrimaryColor(activity) else sheet.iconTint()
                    )
                    labelView.setTextColor(
                        if (selected) ThemeUtils.getPrimaryColor(activity) else sheet.iconTint()
                    )
                }

                val timeAttack = SchulteMode.TIME_ATTACK
                // The time limit row is only visible in TIME_ATTACK, but its text and description
                // below are refreshed even while hidden.
                timeLimitRow.visibility = if (selectedMode == timeAttack) View.VISIBLE else View.GONE
                timeLimitText.text = "${sheet.timeLimitSeconds} \u79d2  \u203a"
                timeLimitRow.contentDescription = "\u6311\u6218\u65f6\u9650\uff0c${sheet.timeLimitSeconds} \u79d2"
                // The summary is the size label and the mode label, with the seconds appended as a
                // third segment only in TIME_ATTACK.
                summaryText.text = "${selectedSize.label} \u00b7 ${selectedMode.label}" +
                    if (selectedMode == timeAttack) " \u00b7 ${sheet.timeLimitSeconds} \u79d2" else ""
                return Unit
            }

            else -> {
                // These casts follow the second constructor's slots, with the hint dialog in extra
                // and the activity in callbackView.
                val board = owner as SudokuBoard
                val valuesSnapshot = primary as IntArray
                val eliminatedSnapshot = secondary as IntArray
                val dialog = extra as AppDialog
                val activity = callbackView as SudokuActivity
                val hint = payload as SudokuHint
                // The hint only applies if the board has not changed since it was computed
                if (Arrays.equals(board.values, valuesSnapshot) && Arrays.equals(board.eliminated, eliminatedSnapshot)) {
                    // A completed board is left untouched, but the dialog is still closed and the
                    // board redrawn.
                    if (!board.completed) {
                        // Called before applyHint and the note edits, so the history entry is
                        // taken from the board as it stood before the hint.
                        board.pushHistory()
                        SudokuSolver.applyHint(board.values, board.eliminated, hint)
                        val cell = hint.cell
                        // A non-negative cell means the hint places hint.digit there: that cell's
                        // notes are cleared and every peer loses the digit's bit. For example,
                        // digit 5 gives mask 1 shl 5 = 32, so a peer with notes 36 keeps only 4.
                        if (cell >= 0) {
                            board.notes[cell] = 0
                            for (i in 0 until 81) {
                                if (SudokuSolver.isPeer(i, cell)) {
                                    board.notes[i] = board.notes[i] and (1 shl hint.digit).inv()
                                }
                            }
                        } else {
                            // Otherwise the hint only removes candidates. Each of the 81 cells
                            // drops the bits set in hint.eliminations at the same index, so that
                            // array needs at least 81 entries.
                            for (i in 0 until 81) {
                                board.notes[i] = board.notes[i] and hint.eliminations[i].inv()
                            }
                        }
                        // Set only when the hint was actually applied to an unfinished board.
                        board.assisted = true
                    }
                    dialog.dismiss()
                    activity.refreshBoard()
                } else {
                    // Stale hint: nothing is applied, and a message is shown instead of redrawing
                    // the board.
                    dialog.dismiss()
                    activity.showMessage("\u68cb\u76d8\u5df2\u53d8\u5316\uff0c\u8bf7\u91cd\u65b0\u83b7\u53d6\u63d0\u793a")
                }
                return Unit
            }
        }
    }

}
