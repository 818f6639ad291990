package com.Belnofen.WoodenLetter.program.dailyutils.memorialday

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.lanrofen.databinding.model.MemorialDayData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MemorialDayViewModel : androidx.lifecycle.ViewModel() {
    val days = MutableLiveData<List<MemorialDayData>>()
    val memorialDayData get() = days

    /** A load in progress, the failure of the last one, and whether no list has been shown yet. */
    class LoadState(val isLoading: Boolean = false, val error: Throwable? = null, val firstLoad: Boolean = true)

    val loadState = MutableLiveData(LoadState())
    private var loadJob: Job? = null

    /**
     * Runs the store load on the IO dispatcher, so calling this from the main thread never blocks
     * on it.
     */
    suspend fun readDays(): List<MemorialDayData> = withContext(Dispatchers.IO) {
        MemorialDayRepository.loadItems()
    }

    fun loadDays() {
        // Launched on Main because days.value may only be set on the main thread; each call
        // replaces the whole list.
        viewModelScope.launch(Dispatchers.Main) { days.value = readDays() }
    }

    /**
     * Reads the stored days unless a read is already running (force restarts it). The first read,
     * or one asked for with showLoading, reports itself as loading.
     */
    fun load(hasAccount: Boolean, force: Boolean, showLoading: Boolean) {
        if (!force && loadJob?.isActive == true) return
        loadJob?.cancel()
        val first = days.value == null
        loadState.value = LoadState(first || showLoading, null, first)
        loadJob = viewModelScope.launch(Dispatchers.Main) {
            try {
                days.value = readDays()
                loadState.value = LoadState(false, null, first)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                loadState.value = LoadState(false, e, first)
            }
        }
    }

    fun cancelLoading() {
        loadJob?.cancel()
        loadState.value = LoadState(false, null, days.value == null)
    }
}
