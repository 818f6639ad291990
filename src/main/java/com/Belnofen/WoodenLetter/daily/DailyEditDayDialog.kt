/*
 * Shows one day's rows from DailyViewModel as a multi-choice alert dialog and turns taps and
 * button presses into view-model calls. The state observer, onResume and onStart all funnel into
 * renderState. renderState rebuilds the list adapter only when the labels change, mirrors each
 * row's done flag, enables or disables the controls, picks the status text and dismisses the
 * dialog after a save. Row taps go through DailyEditDayItemClickListener. OK sends
 * CommitPendingDay, and retry sends ReloadDay followed by CommitPendingDay.
 */
package com.Belnofen.WoodenLetter.daily

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import app.camera.task.AttributeReader
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.databinding.DialogDailyEditDayStatusBinding

class DailyEditDayDialog : DialogFragment() {
    private var binding: DialogDailyEditDayStatusBinding? = null
    /**
     * Labels behind the current adapter, kept so the adapter is replaced only when the text
     * actually differs; cleared with the view.
     */
    private var rowLabels: ArrayList<String>? = null
    lateinit var model: DailyViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertBuilder = AppDialogBuilder(requireActivity())
        binding = DialogDailyEditDayStatusBinding.inflate(LayoutInflater.from(alertBuilder.context))
        // Reloads the day first, then commits again, in that order.
        binding?.editRetry?.setOnClickListener {
            model.control(ReloadDay)
            model.control(CommitPendingDay)
        }
        val ui = WidgetFactory(requireContext())
        val state = model.state.value!!
        alertBuilder.setTitle(ui.formatDate(state.date, "yMMMd"))
        // Empty choice arrays; the real labels arrive through the adapter that renderState sets on
        // dialog.listView.
        alertBuilder.setChoices(arrayOf<CharSequence>(), booleanArrayOf())
        alertBuilder.setView(binding!!.root)
        alertBuilder.setNegativeButton(R.string.dd_cancel, null)
        // Listener left null here; onStart puts its own click listener on the button, so pressing
        // OK commits without dismissing, and dismissal waits for the saved state.
        alertBuilder.setPositiveButton(android.R.string.ok, null)
        return alertBuilder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate, which runs before onCreateDialog, so the model is ready when the
        // retry listener and the title read it. The observer is tied to this fragment's lifecycle.
        model = AttributeReader(this).get(DailyViewModel::class.java).apply {
            state.observe(this@DailyEditDayDialog) { state ->
                renderState(state)
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        rowLabels = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        renderState(model.state.value!!)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            model.control(CommitPendingDay)
        }
        dialog.listView.apply {
            choiceMode = ListView.CHOICE_MODE_MULTIPLE
            // Checked positions are not restored from saved view state; they always come from the
            // rows in the model.
            isSaveEnabled = false
            setOnItemClickListener(DailyEditDayItemClickListener(this@DailyEditDayDialog, this))
        }
        renderState(model.state.value!!)
    }

    private fun renderState(state: DailyDayEditState) {
        // Skips rendering when the view was destroyed or the dialog does not exist yet; renders
        // are also skipped until the dialog is showing, which onStart and onResume cover.
        val binding = binding ?: return
        val dialog = dialog as? AlertDialog ?: return
        val list = dialog.listView
        if (dialog.isShowing) {
            val rows = state.rows
            val changing = state.busy
            // The dialog can't be cancelled by back or an outside touch while a save is running.
            isCancelable = !changing
            dialog.setCanceledOnTouchOutside(!changing)
            val labels = rows.map { row ->
                buildString {
                    // Uses the row name, else the preset's habit icon name, else dd_words; for
                    // example a null name with an unknown preset shows dd_words, with a backfill
                    // suffix when source is "backfill".
                    append(row.name ?: run {
                        DailyHabitCatalog.findHabitIcon(row.preset)?.nameRes
                            ?: R.string.dd_words
                    }.let(::getString))
                    if (row.source == "backfill") {
                        append(" · ")
                        append(getString(R.string.dd_backfill))
                    }
                }
            }
            if (rowLabels != labels) {
                rowLabels = ArrayList(labels)
                list.adapter = ArrayAdapter(
                    dialog.context,
                    android.R.layout.simple_list_item_multiple_choice,
                    labels
                )
            }
            // Re-applies every check from row.done, so a tap the listener rejected snaps back to
            // the model value.
            rows.forEachIndexed { index, row ->
                list.setItemChecked(index, row.done)
            }
            list.isEnabled = state.isEditable
            // Visible child rows are enabled or disabled individually as well as the ListView
            // itself.
            for (index in 0 until list.childCount) {
                list.getChildAt(index).isEnabled = state.isEditable
            }
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = state.isEditable
            // Cancel is unavailable only while busy; it stays usable after an error or a save.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled = !changing
            // Priority: error, then notice, then loading, then no data, then the edit hint.
            binding.editStatus.setText(
                when {
                    state.error != null -> state.error
                    state.notice != null -> state.notice
                    !state.ready -> R.string.dd_loading
                    rows.isEmpty() -> R.string.dd_no_data
                    else -> R.string.dd_day_edit_hint
                }
            )
            binding.editStatus.setTextColor(
                binding.root.context.getColor(
                    if (state.error != null) R.color.dd_error else R.color.dd_secondary
                )
            )
            // Retry is shown only for an error that is not still being retried; a conflict
            // relabels it as a reload.
            binding.editRetry.isVisible = state.error != null && !state.busy
            binding.editRetry.setText(
                if (state.error == R.string.dd_conflict) {
                    R.string.dd_day_edit_reload
                } else {
                    R.string.dd_retry
                }
            )
            // Close once the edit was saved, but only while the dialog can still be dismissed safely.
            if (state.saved && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
                !parentFragmentManager.isStateSaved
            ) {
                dismiss()
            }
        }
    }
}
