package com.Belnofen.WoodenLetter.program.dailyutils.memorialday

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.lanrofen.databinding.model.MemorialDayData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MemorialDayViewModel : androidx.lifecycle.ViewModel() {
    val days = MutableLiveData<List<MemorialDayData>>()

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
}
