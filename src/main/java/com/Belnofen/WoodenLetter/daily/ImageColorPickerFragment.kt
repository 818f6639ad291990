/*
 * Holds the edit state for one day's habit check-offs and copies the rows and the loaded and saved
 * flags into the SavedStateHandle, so they survive recreation. The constructor rebuilds the state
 * from the handle, and init loads the rows unless they were already loaded or saved. refresh and
 * save both set busy, run their work in viewModelScope, then publish the result. Every change goes
 * through saveState, which writes the handle before it updates the LiveData.
 */
package com.Belnofen.WoodenLetter.daily

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageColorPickerFragment(
    app: Application,
    val handle: SavedStateHandle
) : AndroidViewModel(app) {

    val database = DailyStatisticsStore.getInstance(app)

    /**
     * A missing date or row id throws, and a missing source becomes manual. The error and notice
     * are not stored in the handle, so they come back as null after recreation, and busy always
     * restarts as false.
     */
    val state = MutableLiveData(
        DailyDayEditState(
            date = requireNotNull(handle.get<String>(Field.Date)),
            rows = handle.get<java.util.ArrayList<Bundle>>("rows")
                ?.map { bundle ->
                    DailyDayEditRow(
                        id = requireNotNull(bundle.getString("id")),
                        name = bundle.getString("name"),
                        preset = bundle.getString("preset"),
                        source = bundle.getString("source") ?: "manual",
                        originalDone = bundle.getBoolean("original_done"),
                        done = bundle.getBoolean("done"),
                        revision = bundle.getLong("revision"),
                        habitRevision = bundle.getLong("habit_revision")
                    )
                }
                .orEmpty(),
            ready = handle.get<Boolean>("loaded") == true,
            busy = false,
            saved = handle.get<Boolean>("saved") == true,
            error = null,
            notice = null
        )
    )

    init {
        // Loads only a fresh day; a restored ready or saved state keeps its rows, including done
        // toggles that were not yet saved.
        if (!state.value!!.ready && !state.value!!.saved) {
            refresh(replaceInputs = false)
        }
    }

    fun refresh(replaceInputs: Boolean) {
        val current = state.value!!
        // Skips while busy, after a save, and when the rows are already loaded. The only exception
        // is replaceInputs, which discards edits: for example, ready=true with replaceInputs=false
        // returns here.
        if (current.busy || current.saved || (current.ready && !replaceInputs)) return
        saveState(current.copy(busy = true, error = null, notice = null))
        val date = current.date
        viewModelScope.launch {
            runCatching { loadRows(current) }
                .onSuccess { rows ->
                    val latest = state.value!!
                    // The state may change while loading, so a result is dropped if the day was
                    // already saved or the date differs.
                    if (latest.saved || latest.date != date) return@onSuccess
                    saveState(latest.copy(
                        rows = rows,
                        ready = true,
                        busy = false
                    ))
                }
                .onFailure {
                    // On failure the rows stay as they were, busy is cleared and the error is shown.
                    val latest = state.value!!
                    if (latest.saved || latest.date != date) return@onFailure
                    saveState(latest.copy(
                        busy = false,
                        error = R.string.dd_error
                    ))
                }
        }
    }

    fun save() {
        val current = state.value!!
        if (!current.isEditable) return
        // Only rows whose done differs from the loaded value are sent: with row a toggled
        // false→true and row b unchanged, one change for a is written.
        val changes = current.rows
            .filter { it.done != it.originalDone }
            .map {
                DailyDayChange(
                    id = it.id,
                    date = current.date,
                    originalDone = it.originalDone,
                    done = it.done,
                    revision = it.revision,
                    habitRevision = it.habitRevision
                )
            }
        // If nothing changed, the day counts as saved without touching the store.
        if (changes.isEmpty()) {
            saveState(current.copy(saved = true, error = null))
            return
        }
        saveState(current.copy(busy = true, error = null, notice = null))
        viewModelScope.launch {
            runCatching { withContext(Dispatchers.IO) { database.applyHabitDayChanges(changes) } }
                .onSuccess {
                    saveState(state.value!!.copy(busy = false, saved = true))
                }
                .onFailure {
                    // A DailyStateException shows the conflict message, which the click listener
                    // answers by reloading. Other failures show the generic error, and the rows
                    // keep their edits.
                    saveState(state.value!!.copy(busy = false, error = if (it is DailyStateException) R.string.dd_conflict else R.string.dd_error))
                }
        }
    }

    fun saveState(value: DailyDayEditState) {
        // Each row is stored as a Bundle under the same keys the constructor reads, so the two
        // must change together.
        handle[Field.Rows] = ArrayList(value.rows.map { row ->
            Bundle().apply {
                putString("id", row.id)
                putString("name", row.name)
                putString("preset", row.preset)
                putString("source", row.source)
                putBoolean("original_done", row.originalDone)
                putBoolean("done", row.done)
                putLong("revision", row.revision)
                putLong("habit_revision", row.habitRevision)
            }
        })
        handle[Field.Loaded] = value.ready
        handle[Field.Saved] = value.saved
        state.value = value
    }

    private object Field {
        const val Date = "date"
        const val Rows = "rows"
        const val Loaded = "loaded"
        const val Saved = "saved"
    }
}
