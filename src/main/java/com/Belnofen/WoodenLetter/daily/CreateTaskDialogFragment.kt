/*
 * Shows a dialog for creating or editing a task whose contents are rendered from the state
 * LiveData of a DailyEditViewModel scoped to this fragment. User input flows the other way: text
 * watchers, chips, pickers and buttons call setters, setState or save on the model, and each
 * emitted state comes back through bindState. bindState runs from the observer and again in
 * onCreateDialog, onStart, onResume and after a picker closes. It returns early while no binding
 * exists. The date and time pickers are child fragments found by tag, so they are rewired whenever
 * they are reused. Every path reads model.state.value with !!, so the model must always hold a
 * state.
 */
package com.Belnofen.WoodenLetter.daily

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.databinding.DialogDailyCreateTaskBinding
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CreateTaskDialogFragment : DialogFragment() {
    private var binding: DialogDailyCreateTaskBinding? = null
    private var job: Job? = null
    lateinit var model: DailyEditViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = androidx.lifecycle.ViewModelProvider(this)[DailyEditViewModel::class.java]
        // The observer follows the fragment's lifecycle rather than the view's, so it can fire
        // while binding is null; bindState ignores those calls.
        model.state.observe(this) { bindState(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val builder = AppDialogBuilder(activity)
        val binding = DialogDailyCreateTaskBinding.inflate(LayoutInflater.from(builder.context))
        this.binding = binding
        // The text is set before the watchers are attached, so this initial fill does not push a
        // state update back into the model.
        binding.taskTitle.setText(model.state.value!!.title)
        binding.taskBody.setText(model.state.value!!.body)
        binding.taskBody.addTextChangedListener(TaskTextWatcher(this, 0))
        binding.taskRetry.setOnClickListener { model.load() }
        binding.taskTitle.addTextChangedListener(TaskTextWatcher(this, 1))
        binding.dateToday.setOnClickListener { model.setDate(getTodayDate()) }
        binding.dateTomorrow.setOnClickListener { model.setDate(addDaysToDate(1, getTodayDate())) }
        binding.dateChoose.setOnClickListener { showDatePicker() }
        binding.dateChoose.setOnCloseIconClickListener { showDatePicker() }
        binding.timeChoose.setOnClickListener {
            val state = model.state.value!!
            // The picker opens only while editing is allowed, while the fragment manager can still
            // commit, and while no picker with this tag is already showing.
            if (state.ready && !state.busy && !state.saved && !childFragmentManager.isStateSaved &&
                childFragmentManager.findFragmentByTag("daily-create-task-time") == null
            ) {
                // With no time set, the picker starts at 0:00. Otherwise minutes are split, so 570
                // opens at 9:30.
                val minutes = state.timeMinutes ?: 0
                val picker = MaterialTimePicker.Builder().setHour(minutes / 60).setMinute(minutes % 60).build()
                // The picked time is stored as minutes since midnight, so 9:30 becomes 9 * 60 + 30
                // = 570.
                picker.addOnPositiveButtonClickListener { model.setTaskTimeMinutes(picker.hour * 60 + picker.minute) }
                picker.show(childFragmentManager, "daily-create-task-time")
            }
        }
        // Clearing the time copies the current state with timeMinutes null and keeps every other
        // field.
        binding.timeChoose.setOnCloseIconClickListener { model.setState(model.state.value!!.copy(timeMinutes = null)) }
        binding.timeChoose.setCloseIconContentDescription(getString(R.string.dd_task_time_clear))
        binding.dateChoose.setCloseIconContentDescription(getString(R.string.dd_task_choose_date))
        binding.taskCancel.setOnClickListener { dismiss() }
        binding.taskAdd.setOnClickListener { model.save() }
        listOf(binding.taskCancel, binding.taskAdd).forEach { androidx.core.view.ViewCompat.setAccessibilityDelegate(it, ViewAccessibilityDelegate(2)) }
        // Renders once so the enabled flags and texts match the state before the dialog first
        // appears.
        bindState(model.state.value!!)
        builder.setView(binding.root)
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        // The window resizes for the keyboard. Any date or time picker restored by the child
        // fragment manager is then rewired so its callbacks reach this fragment's model.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        (childFragmentManager.findFragmentByTag("daily-create-task-date") as? MaterialDatePicker<Long>)?.let(::configureDatePicker)
        (childFragmentManager.findFragmentByTag("daily-create-task-time") as? MaterialTimePicker)?.let { picker ->
            picker.clearOnPositiveButtonClickListeners()
            // The old listeners are cleared first, so repeated onStart calls do not stack
            // duplicate callbacks.
            picker.addOnPositiveButtonClickListener { model.setTaskTimeMinutes(picker.hour * 60 + picker.minute) }
        }
        bindState(model.state.value!!)
    }

    override fun onResume() {
        super.onResume()
        bindState(model.state.value!!)
        // Rebinds when the day changes so the today/tomorrow chips stay correct.
        job = lifecycleScope.launch {
            // Polls every 15 seconds, so after midnight the chips may lag by up to that long
            // before the new day is noticed.
            var date = getTodayDate()
            while (isActive) {
                delay(15_000)
                getTodayDate().also {
                    if (it != date) {
                        date = it
                        bindState(model.state.value!!)
                    }
                }
            }
        }
    }

    override fun onPause() {
        // Polling runs only while resumed. onResume starts a fresh job each time.
        job?.cancel()
        job = null
        super.onPause()
    }

    override fun onDestroyView() {
        // Dropping the binding makes later bindState calls return early until a new dialog view is
        // inflated.
        binding = null
        super.onDestroyView()
    }

    fun bindState(state: DailyTaskCreateState) {
        val binding = binding ?: return
        val date = state.date
        val timeMinutes = state.timeMinutes
        val title = state.title
        val body = state.body
        val error = state.error
        val ready = state.ready
        val busy = state.busy
        val saved = state.saved
        val editing = state.editing
        // While busy, neither back nor a tap outside can cancel the dialog.
        isCancelable = !busy
        dialog?.setCanceledOnTouchOutside(!busy)
        binding.taskHeading.setText(if (editing) R.string.dd_edit_task else R.string.dd_new_task)
        binding.taskAdd.setText(if (editing) R.string.dd_save else R.string.dd_add)
        binding.taskBody.visibility = if (editing) View.VISIBLE else View.GONE
        // Text is replaced only when it differs. This avoids moving the cursor and re-firing the
        // watchers in a loop.
        if (binding.taskTitle.text.toString() != title) binding.taskTitle.setText(title)
        if (binding.taskBody.text.toString() != body) binding.taskBody.setText(body)
        binding.taskTitle.isEnabled = ready && !busy && !saved
        binding.taskBody.isEnabled = ready && !busy && !saved
        // Retry appears only after loading failed: not ready, not busy, and an error present.
        binding.taskRetry.visibility = if (!ready && !busy && error != null) View.VISIBLE else View.GONE
        binding.taskCancel.isEnabled = !busy
        binding.taskAdd.isEnabled = state.canSubmit()
        listOf(binding.dateToday, binding.dateTomorrow, binding.dateChoose).forEach {
            it.isEnabled = ready && !busy && !saved
        }
        binding.timeChoose.isEnabled = ready && !busy && !saved
        binding.timeChoose.text = timeMinutes?.let {
            val configuration = binding.root.context.resources.configuration
            @Suppress("DEPRECATION")
            val locale = if (Build.VERSION.SDK_INT >= 24) configuration.locales.get(0) else configuration.locale
            // Values outside 0..1439, meaning 0:00 to 23:59, throw IllegalArgumentException.
            require(it in 0..1439)
            val hour = it / 60
            val minute = it % 60
            // For example, 65 minutes formats as "1:05" with the minute zero-padded.
            String.format(locale, "%d:%02d", hour, minute)
        } ?: getString(R.string.dd_task_time_choose)
        binding.timeChoose.isCloseIconVisible = timeMinutes != null
        val today = getTodayDate()
        // The chip follows the state's date: today's date checks the today chip, the next day
        // checks the tomorrow chip, and any other date checks the choose chip.
        binding.dateChoices.check(when (date) {
            today -> R.id.date_today
            addDaysToDate(1, today) -> R.id.date_tomorrow
            else -> R.id.date_choose
        })
        // The explicit date is shown only when the choose chip ended up checked, meaning the date
        // is neither today nor tomorrow.
        binding.selectedDate.visibility = if (binding.dateChoose.isChecked) View.VISIBLE else View.GONE
        binding.selectedDate.text = WidgetFactory(binding.root.context).formatDate(date, "yMMMd")
        binding.taskError.visibility = if (error != null) View.VISIBLE else View.GONE
        // error is passed to setText as a string resource id.
        if (error != null) binding.taskError.setText(error)
        // Dismissing after the parent has saved state would throw. In that case the dialog waits
        // for a later bindState from onStart or onResume to close it.
        if (saved && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !parentFragmentManager.isStateSaved) dismiss()
    }

    private fun showDatePicker() {
        val state = model.state.value!!
        if (!state.ready || state.busy || state.saved || childFragmentManager.isStateSaved) return
        // If a picker is already showing, it is only rewired instead of a second one being opened.
        if (childFragmentManager.findFragmentByTag("daily-create-task-date") != null) {
            (childFragmentManager.findFragmentByTag("daily-create-task-date") as? MaterialDatePicker<Long>)?.let(::configureDatePicker)
            return
        }
        // The picker starts on the state's date, converted to epoch milliseconds.
        MaterialDatePicker.Builder.datePicker().setTitleText(R.string.dd_item_choose_date).setSelection(state.date.parseDateToCalendar().timeInMillis).build().also(::configureDatePicker).show(childFragmentManager, "daily-create-task-date")
    }

    private fun configureDatePicker(picker: MaterialDatePicker<Long>) {
        picker.clearOnPositiveButtonClickListeners()
        // The selection is epoch milliseconds and is converted back into the model's date string.
        picker.addOnPositiveButtonClickListener { selection -> model.setDate(selection.toCalendarDateString()) }
        picker.clearOnDismissListeners()
        // Rebinding on dismiss restores the chip selection to the state's date even when nothing
        // was picked.
        picker.addOnDismissListener { bindState(model.state.value!!) }
    }
}
