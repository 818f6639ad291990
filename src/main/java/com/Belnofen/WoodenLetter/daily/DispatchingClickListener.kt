/*
 * Turns a click into one of many actions, chosen by mode, on a target and an extra object that
 * each mode casts to its own types, with index serving as a page, list position, item id or text
 * size. Most page modes show the page on the host and then tell the IndexCallback, so the
 * indicator follows. Mode 0 applies a text size span to the selected note text. Any mode not
 * listed toggles index in a list of selected ids and ticks a CheckedTextView. A target or extra of
 * the wrong type for the mode fails with ClassCastException when the click happens.
 */
package com.Belnofen.WoodenLetter.daily

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import com.Belnofen.WoodenLetter.DispatchAction
import com.Belnofen.WoodenLetter.app.dialog.SelectionDialog
import com.Belnofen.WoodenLetter.databinding.ActivityDailyNoteEditorBinding
import com.Belnofen.WoodenLetter.program.calculator.finance.FinancialCalculatorActivity
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardActivity
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuActivity
import com.Belnofen.WoodenLetter.program.imageutils.colorpicker.ColorPickerActivity
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.NineGridActivity
import com.Belnofen.WoodenLetter.program.imageutils.ocr.HistoryActivity
import com.Belnofen.WoodenLetter.program.otherutils.random.RandomNumberActivity
import com.Belnofen.WoodenLetter.routers.DismissWindowAction as RouteAction
import adapter.choice.SelectionListener as RouteListener
import org.json.JSONObject
import app.viewmodel.Md5HashFragment as CounterPanel
import indicator.IndexCallback

class DispatchingClickListener(
    val target: Any?,
    val index: Int,
    val extra: Any?,
    val mode: Int
) : View.OnClickListener {

    /**
     * Fixed to mode 1, with the score board as target and the callback as extra.
     */
    constructor(index: Int, activity: ScoreBoardActivity, callback: IndexCallback) : this(activity, index, callback, 1)

    /**
     * Holds the same fields with extra and index in swapped order, and overload resolution picks
     * it by the type of the second argument.
     */
    constructor(target: Any?, extra: Any?, index: Int, mode: Int) : this(target, index, extra, mode)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val activity = target as DailyEditorActivity
                val binding = extra as ActivityDailyNoteEditorBinding
                // Size changes happen only when the editor is ready, idle and allowed to leave its
                // current edit.
                if (activity.ready && !activity.busy && activity.canLeaveEditing()) {
                    activity.restoreSelectionForTool()
                    // A pair stored for the current text wins over the live selection, and each
                    // end falls back on its own.
                    val selection = activity.historyStack.requireValueFor(activity.bodyInput.text.toString())
                    val controller = activity.noteBodyController
                    if (controller != null) {
                        val size = index.toFloat()
                        val start = selection?.first ?: activity.bodyInput.selectionStart
                        val end = selection?.second ?: activity.bodyInput.selectionEnd
                        val input = controller.input
                        if (input.requestEditing()) {
                            // An unsupported size throws IllegalArgumentException here, before any
                            // field of the controller is touched.
                            require(isSupportedTextSize(size))
                            // Ends are ordered and clamped to the text, so start 7 and end 3 on a
                            // 5-char text give from 3 and to 5.
                            var from = minOf(start, end).coerceIn(0, input.length())
                            var to = maxOf(start, end).coerceIn(from, input.length())
                            if (from < to) {
                                // keep surrogate pairs whole at the range edges
                                val text: CharSequence = input.text!!
                                if (from > 0 && from < text.length && Character.isHighSurrogate(text[from - 1])
                                    && Character.isLowSurrogate(text[from])
                                ) {
                                    from--
                                }
                                if (to > 0 && to < text.length && Character.isHighSurrogate(text[to - 1])
                                    && Character.isLowSurrogate(text[to])
                                ) {
                                    to++
                                }
                            }
                            // The controller is marked before the spans are rebuilt, and its
                            // listener runs last so it sees the new spans.
                            controller.hasResult = true
                            controller.lastValue = size
                            controller.spans = withTextSize(controller.spans, from, to, size)
                            controller.dirty = true
                            applySizeSpans(input.text!!, controller.spans)
                            // If applying the spans moved the selection, the caller's original
                            // start and end are restored, not the widened range.
                            if (start >= 0 && end >= 0 && (input.selectionStart != start || input.selectionEnd != end)) {
                                input.setSelection(start.coerceIn(0, input.length()), end.coerceIn(0, input.length()))
                            }
                            // A new size changes line metrics, so layout is redone and not just
                            // redrawn.
                            input.requestLayout()
                            input.invalidate()
                            controller.listener.invoke()
                        }
                    }
                    binding.noteDocument.requestLayout()
                    activity.updateSizeButtons()
                }
            }
            1 -> {
                val activity = target as ScoreBoardActivity
                val callback = extra as IndexCallback
                // The floating button shows only on page 1.
                if (index == 1) {
                    activity.binding.fab.show()
                } else {
                    activity.binding.fab.hide()
                }
                activity.manager.showPage(index)
                callback.switchPage(index)
            }
            2 -> {
                val dialog = target as SelectionDialog
                val activity = extra as SudokuActivity
                // The dialog closes first, and the action is deferred rather than run inside the
                // click.
                dialog.dismiss()
                activity.deferAction(DispatchAction(index, 4, activity))
            }
            3 -> {
                val dialog = target as SelectionDialog
                val action = extra as (Int) -> Unit
                dialog.dismiss()
                action(index)
            }
            5 -> {
                val activity = target as NineGridActivity
                val callback = extra as IndexCallback
                activity.pagerAdapter.showPage(index)
                callback.switchPage(index)
            }
            6 -> {
                val adapter = target as SwipeCallback
                val item = extra as JSONObject
                // Undo of a swiped history row: the row goes back where it was.
                (adapter.host as HistoryActivity).adapter.addItem(index, item)
            }
            7 -> {
                // A null listener is skipped, but the route action still runs.
                val listener = target as RouteListener?
                val action = extra as RouteAction
                listener?.onSelected(index)
                action.invoke()
            }
            8 -> {
                val panel = target as CounterPanel
                val callback = extra as IndexCallback
                panel.viewModel.counterSource.value = index
                callback.switchPage(index)
            }
            9 -> {
                val activity = target as FinancialCalculatorActivity
                val items = extra as List<*>
                // The item at index must be a String.
                activity.model.selectKey(items[index] as String)
            }
            11 -> {
                val activity = target as ColorPickerActivity
                val callback = extra as IndexCallback
                activity.switchFragment(index)
                callback.switchPage(index)
            }
            12 -> {
                val activity = target as RandomNumberActivity
                val callback = extra as IndexCallback
                activity.manager.showPage(index)
                callback.switchPage(index)
            }
            else -> {
                val selected = target as ArrayList<Int>
                val checked = extra as CheckedTextView
                // On a list of Int, remove takes the value, not the position, so the id itself is
                // dropped.
                if (selected.contains(index)) {
                    selected.remove(index)
                    checked.isChecked = false
                } else {
                    checked.isChecked = true
                    selected.add(index)
                }
            }
        }
    }

}
