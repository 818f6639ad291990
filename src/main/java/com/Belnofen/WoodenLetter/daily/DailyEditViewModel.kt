/*
 * Keeps the create-or-edit form for one daily task as one immutable DailyTaskCreateState in
 * LiveData, replaced whole on each change through publishState, which also copies the restorable
 * fields into the SavedStateHandle so a recreated view model rebuilds the form. An "editId"
 * argument means edit mode, where the form stays unready until load reads the task, and save sends
 * the form through executeTaskUpdate. The ready, busy and saved flags gate load, save and the
 * setters.
 */
package com.Belnofen.WoodenLetter.daily

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

class DailyEditViewModel(
    app: Application,
    private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(app) {
    val database = DailyDashboardStore.getInstance(app)
    /**
     * The id comes from "editId", else from the id kept by publishState, else a fresh UUID; ready
     * defaults to true only for a new task, so an edit starts unready until loaded.
     */
    val state: MutableLiveData<DailyTaskCreateState> = MutableLiveData(
        DailyTaskCreateState(
            id = savedStateHandle["editId"]
                ?: savedStateHandle[""]
                ?: UUID.randomUUID().toString(),
            title = savedStateHandle["title"] ?: "",
            date = savedStateHandle["date"] ?: getTodayDate(),
            busy = false,
            saved = savedStateHandle["saved"] ?: false,
            error = null,
            body = savedStateHandle["body"] ?: "",
            editing = savedStateHandle.get<String>("editId") != null,
            ready = savedStateHandle["ready"] ?: (savedStateHandle.get<String>("editId") == null),
            expectedRevision = savedStateHandle["expectedRevision"],
            timeMinutes = savedStateHandle["taskTimeMinutes"],
            timeChanged = savedStateHandle["taskTimeChanged"] ?: false
        )
    )

    /**
     * Publishing once at start keeps a generated id across recreation; an unready edit starts
     * loading at once.
     */
    init {
        state.value!!.publishState()
        if (!state.value!!.ready) {
            load()
        }
    }

    private fun DailyTaskCreateState.canEdit() =
        ready && !busy && !saved

    fun setDate(value: String) {
        parseDateToCalendar(value)
        val currentState = state.value!!
        // Unchanged dates and changes outside canEdit are dropped; an accepted change clears any
        // shown error.
        if ((currentState.canEdit() && currentState.date != value)) {
            currentState.copy(date = value, error = null).publishState()
        }
    }

    /** Reads the edited task into the state; a missing task or a failed read leaves an error for the retry button. */
    fun load() {
        val currentState = state.value!!
        // Runs only for an edit that is not yet ready and has no load or save in flight, so a new
        // task returns here straight away.
        if ((!(currentState.editing && !currentState.ready) || currentState.busy) || currentState.saved) {
            return
        }
        currentState.copy(busy = true, error = null).publishState()
        viewModelScope.launch {
            // The read runs on Dispatchers.IO and the result is published back on the main-thread
            // viewModelScope; any thrown exception lands in onFailure.
            runCatching { withContext(Dispatchers.IO) { LoadTaskCoroutine(this@DailyEditViewModel, currentState).load() } }
                .onSuccess { item ->
                    if (item != null && item.kind == "task") {
                        currentState.copy(
                            title = item.title, body = item.body, date = item.taskDate ?: currentState.date,
                            expectedRevision = item.revision, timeMinutes = item.taskTime,
                            ready = true, busy = false, error = null
                        ).publishState()
                    } else {
                        currentState.copy(busy = false, error = R.string.dd_not_found).publishState()
                    }
                }
                .onFailure {
                    currentState.copy(busy = false, error = R.string.dd_error).publishState()
                }
        }
    }

    fun save() {
        val currentState = state.value!!
        if ((!currentState.ready || currentState.busy) || currentState.saved) {
            return
        }
        // Setting busy before the coroutine starts makes a second tap return at the guard above.
        currentState.copy(busy = true, error = null).publishState()
        viewModelScope.launch {
            // Each attempt gets a new clientRequestId and sends the revision read by load; the
            // time goes only when timeChanged, so a loaded 540 left alone is sent as null.
            executeTaskUpdate(
                dao = database,
                request = DailyTaskRequest(
                    clientRequestId = UUID.randomUUID().toString(),
                    expectedRevision = currentState.expectedRevision,
                    taskId = currentState.id,
                    title = currentState.title,
                    body = currentState.body,
                    date = currentState.date,
                    timeMinutes = currentState.timeMinutes.takeIf { currentState.timeChanged }
                )
            )
                .onSuccess {
                    currentState.copy(saved = true, busy = false, error = null).publishState()
                }
                .onFailure {
                    // A DailyStateException is shown as the conflict message and any other failure
                    // as the generic error, leaving the form ready to retry.
                    currentState.copy(busy = false, error = if (it is DailyStateException) R.string.dd_conflict else R.string.dd_error).publishState()
                }
        }
    }

    fun shiftDate(dayOffset: Int) {
        // Only today or tomorrow can be chosen; other offsets throw IllegalArgumentException.
        require(dayOffset == 0 || dayOffset == 1)
        setDate(addDaysToDate(dayOffset, getTodayDate()))
    }

    fun setTaskTimeMinutes(value: Int?) {
        // Minutes within one day: null clears, 13:30 is 810, 1440 throws; a real change also sets
        // timeChanged, which stays set.
        require(value == null || value in 0..<1440)
        val currentState = state.value!!
        if ((currentState.canEdit() && currentState.timeMinutes != value)) {
            currentState.copy(
                error = null,
                timeMinutes = value,
                timeChanged = true
            ).publishState()
        }
    }

    /** Publishes [value] as the new state and keeps it for a restore. */
    fun setState(value: DailyTaskCreateState) = value.publishState()

    companion object {
        /** Edits are taken only once loaded, while idle and before the task is saved. */
        fun canEdit(state: DailyTaskCreateState) = state.ready && !state.busy && !state.saved
    }

    /**
     * busy, error and editing are not stored, so a restored form comes back idle with editing
     * recomputed from "editId"; setValue needs the main thread.
     */
    private fun DailyTaskCreateState.publishState() {
        savedStateHandle[""] = id
        savedStateHandle["title"] = title
        savedStateHandle["date"] = date
        savedStateHandle["saved"] = saved
        savedStateHandle["body"] = body
        savedStateHandle["ready"] = ready
        savedStateHandle["expectedRevision"] = expectedRevision
        savedStateHandle["taskTimeMinutes"] = timeMinutes
        savedStateHandle["taskTimeChanged"] = timeChanged
        state.setValue(this)
    }
}
