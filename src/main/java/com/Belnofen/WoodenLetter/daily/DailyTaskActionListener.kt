/*
 * Handles clicks for the task creation dialog, with the behaviour chosen by the action code given
 * at construction. Each code either calls the fragment's model, shows a picker, or closes editing.
 * Every branch that reads model.state uses a non-null assertion, so a state must be published
 * before any click arrives. The time branch either reuses a picker already held by the child
 * fragment manager under a fixed tag or builds a new one, and in both cases attaches a
 * ClickDispatcher with code 13 to its positive button.
 */
package com.Belnofen.WoodenLetter.daily

import android.text.format.DateFormat
import android.view.View
import androidx.lifecycle.viewModelScope
import com.Belnofen.WoodenLetter.ClickDispatcher
import com.Belnofen.WoodenLetter.R
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import kotlinx.coroutines.launch
import java.util.Calendar

class DailyTaskActionListener(
    private val fragment: CreateTaskDialogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.model.setTaskTimeMinutes(null)
            // Closing is ignored while a save is in progress.
            1 -> if (fragment.model.state.value!!.busy.not()) {
                fragment.finishEditing(false, false)
            }
            2 -> {
                val state = fragment.model.state.value!!
                if (DailyEditViewModel.canEdit(state)) {
                    // A state that cannot be submitted only gets an error message and no save
                    // starts.
                    if (state.canSubmit().not()) {
                        fragment.model.publishState(state.copy(error = R.string.dd_title_required))
                    } else {
                        // busy is published before the coroutine starts, so later clicks on
                        // actions 1 and 8+ see it and do nothing; saveDraft receives the copy
                        // captured before busy was set.
                        fragment.model.publishState(
                            state.copy(busy = true, error = null)
                        )
                        val model = fragment.model
                        // Runs in the model's scope, so the save is tied to the model rather than
                        // to this click or view.
                        model.viewModelScope.launch {
                            model.saveDraft(state)
                        }
                    }
                }
            }
            3 -> fragment.model.save()
            4 -> fragment.model.shiftDate(0)
            5 -> fragment.model.shiftDate(1)
            6 -> {
                fragment.showDatePicker()
                // Unlike action 7, this one rebinds the current state to the fragment right after
                // showing the date picker.
                fragment.bindState(fragment.model.state.value!!)
            }
            7 -> fragment.showDatePicker()
            else -> {
                val state = fragment.model.state.value!!
                // Opening is refused after saving starts or finishes, and when the child fragment
                // manager has saved its state, where showing a dialog fragment would fail.
                if (state.ready && state.busy.not() && state.saved.not() && fragment.childFragmentManager.isStateSaved.not()) {
                    // A picker already under the tag is not duplicated; its positive listeners are
                    // replaced so exactly one dispatcher is attached to this fragment.
                    if (fragment.childFragmentManager.findFragmentByTag("daily-create-task-time") != null) {
                        (fragment.childFragmentManager.findFragmentByTag("daily-create-task-time") as? MaterialTimePicker)?.let { picker ->
                            picker.clearOnPositiveButtonClickListeners()
                            picker.addOnPositiveButtonClickListener(ClickDispatcher(fragment, 13, picker))
                        }
                    } else {
                        val now = Calendar.getInstance()
                        // With no stored time the current clock is used, e.g. 14:35 becomes 875
                        // minutes, giving hour 14 and minute 35.
                        val initialMinutes = state.timeMinutes ?: (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE))
                        val picker = MaterialTimePicker.Builder()
                            .setTimeFormat(
                                if (DateFormat.is24HourFormat(fragment.requireContext())) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H
                            )
                            .setHour(initialMinutes / 60)
                            .setMinute(initialMinutes % 60)
                            .setTitleText(R.string.dd_task_time_choose)
                            .build()
                        picker.clearOnPositiveButtonClickListeners()
                        picker.addOnPositiveButtonClickListener(ClickDispatcher(fragment, 13, picker))
                        picker.show(fragment.childFragmentManager, "daily-create-task-time")
                    }
                }
            }
        }
    }
}
