/*
 * Rebuilds one archived daily record from saved-state arguments and holds the delete dialog's UI
 * state, so both survive process death and recreation.
 */
package com.Belnofen.WoodenLetter.daily

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

class ArchivedRecordViewModel(application: Application, val savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {
    /**
     * Each key must be present or requireNotNull throws while the view model is built; revisions
     * are read as Number and widened, so Int and Long arguments both work.
     */
    val record = DailyArchivedRecord(
        habitId = requireNotNull(savedStateHandle.get<String>("habit_id")),
        date = requireNotNull(savedStateHandle.get<String>("date")),
        revision = requireNotNull(savedStateHandle.get<Number>("revision")).toLong(),
        habitRevision = requireNotNull(savedStateHandle.get<Number>("habit_revision")).toLong(),
        completed = requireNotNull(savedStateHandle.get<Boolean>("completed")),
    )
    /**
     * Starts as not deleted unless an earlier run stored deleted=true in the handle.
     */
    val uiState = MutableLiveData(ArchivedDeleteState(deleted = savedStateHandle.get<Boolean>("deleted") ?: false))
}
