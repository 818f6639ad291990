/*
 * Holds the daily home screen state: the selected date, the loaded day snapshot, and the loading,
 * writing and error flags. It is kept in LiveData, with the selection mirrored into
 * SavedStateHandle. Date changes publish a new selection and then call reload, which cancels the
 * previous load and tags the new one with an increasing generation. Loaded or written snapshots
 * pass through applyIfNewer, which drops older versions and snapshots of other days. Repository
 * revision changes trigger a reload only while the entry store is empty.
 */
package com.Belnofen.WoodenLetter.daily

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.tagged.TypedHolder

class DailyHomeViewModel(
    app: Application,
    val stateHandle: SavedStateHandle
) : AndroidViewModel(app) {
    val repository: DailyStatisticsStore = DailyStatisticsStore.getInstance(app)
    val store = DailyHabitEntryStore()
    /**
     * Maps each key that has a write in flight to its job; DailyEntryUpdater removes its key when
     * it ends.
     */
    val pendingWrites: LinkedHashMap<DailyHabitKey, Job> = LinkedHashMap()
    val errorRes = MutableLiveData<Int?>()
    /**
     * Incremented by every reload and passed to LoadDaySuspend as the request id.
     */
    var generation = 0L
    var refreshJob: Job? = null

    val uiState: MutableLiveData<DailyHomeDayState> = run {
        val today = DailyDates.today()
        // Restore the saved selection; fall back to today when it is invalid
        val selection = try {
            val date = stateHandle.get<String>("date") ?: today
            val savedToday = stateHandle.get<String>("today") ?: today
            val expanded = stateHandle.get<Boolean>("expanded") ?: false
            // selectDate(today) re-fits the saved selection to the current day. An
            // IllegalArgumentException from building or re-fitting it resets the selection to
            // today, collapsed.
            DailyDateSelection(date, savedToday, expanded).selectDate(today)
        } catch (e: IllegalArgumentException) {
            DailyDateSelection(today, today, false)
        }
        MutableLiveData(DailyHomeDayState(selection, null, false, false, null))
    }

    init {
        viewModelScope.launch {
            // collectLatest cancels the previous block when a new revision arrives.
            repository.revisionFlow.collectLatest {
                if (!store.hasEntries()) reload()
            }
        }
    }

    fun refreshToday() {
        val state = uiState.value!!
        val selection = state.selection
        val nextSelection = selection.selectDate(DailyDates.today())
        // Nothing is published or reloaded when moving to the current day leaves the selection
        // unchanged.
        if (nextSelection != selection) {
            publishState(state.copy(selection = nextSelection))
            reload()
        }
    }

    fun showDate(date: String) {
        val state = uiState.value!!
        val selection = state.selection
        val nextSelection = selection.copy(date = date)
        // Re-selecting the same date still reloads while an error is shown, which acts as a retry.
        if (nextSelection == selection && state.error == null) {
            return
        }
        publishState(state.copy(selection = nextSelection, error = null))
        reload()
    }

    fun reload() {
        refreshJob?.cancel()
        val requestId = ++generation
        val liveState = uiState
        val date = liveState.value!!.selection.date
        val state = liveState.value!!
        val snapshot = liveState.value!!.snapshot
        // The loading flag is set only when the shown snapshot belongs to another date, so
        // reloading the same day keeps its content visible.
        publishState(state.copy(loading = snapshot?.date != date, error = null))
        refreshJob = viewModelScope.launch {
            LoadDaySuspend(this@DailyHomeViewModel, requestId, date)
        }
    }

    /**
     * Writes the selection to the same saved-state keys that are read at construction, then sets
     * uiState. It must run on the main thread because it assigns LiveData.value.
     */
    fun publishState(state: DailyHomeDayState) {
        val selection = state.selection
        stateHandle["date"] = selection.date
        stateHandle["today"] = selection.today
        stateHandle["expanded"] = selection.expanded
        uiState.value = state
    }

    companion object {
        @JvmStatic
        fun applyIfNewer(viewModel: DailyHomeViewModel, snapshot: DailySnapshot) {
            // Example: with day D at version 5 shown, a snapshot of D at version 4 is dropped,
            // while version 5 or 6 replaces it. A snapshot of D arriving while day E is selected
            // is dropped even if it is newer.
            val date = snapshot.date
            val store = viewModel.store
            val state = viewModel.uiState.value!!
            val current = state.snapshot
            // Ignore older snapshots of the shown day and snapshots of other days
            if ((current == null || current.date != date || current.version <= snapshot.version) &&
                state.selection.date == date
            ) {
                // The store's cached entry states are applied over the accepted snapshot, and
                // writing reflects whether any entries remain.
                viewModel.publishState(
                    state.copy(
                        snapshot = store.applyCachedStates(snapshot),
                        loading = false,
                        writing = store.hasEntries(),
                        error = null
                    )
                )
            }
        }
    }
}
