package com.Belnofen.WoodenLetter.daily

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class DailyDatesViewModel(val handle: SavedStateHandle) : ViewModel() {
    // Restores the saved selection; falls back to today if restoring fails.
    val state = DailyDates.today().let { today ->
        MutableLiveData(
            runCatching {
                DailyDateSelection(
                    handle.get<String>("date") ?: today,
                    handle.get<String>("today") ?: today,
                    handle.get<Boolean>("expanded") ?: false
                ).selectDate(today)
            }.getOrElse {
                DailyDateSelection(today, today, false)
            }
        )
    }
    /**
     * Backed by the handle, so it survives process recreation and starts false.
     */
    val filtered: MutableLiveData<Boolean> = handle.getLiveData("filtered", false)
    fun setDate(date: String) {
        updateState(state.value!!.copy(date = date))
        // Only the first pick sets it, so later picks notify no observers.
        if (filtered.value != true) filtered.value = true
    }

    /** Drops the date filter, so the items of all dates show. */
    fun showAll() {
        filtered.value = false
    }

    /** Kept in the handle under the keys DailyItemsActivity reads back on creation. */
    fun rememberViewport(viewport: DailyDateViewport) {
        handle["viewport_date"] = viewport.date
        handle["viewport_offset"] = viewport.offsetFromStart
    }

    fun refreshToday() {
        val nextSelection = state.value!!.selectDate(DailyDates.today())
        // Repeated calls with no change publish nothing.
        if (nextSelection != state.value) updateState(nextSelection)
    }

    /**
     * Every field goes to the handle before publishing, so the saved copy matches what observers
     * see.
     */
    fun updateState(next: DailyDateSelection) {
        handle["date"] = next.date
        handle["today"] = next.today
        handle["expanded"] = next.expanded
        state.value = next
    }
}
