/*
 * Keeps the current TtsParams in LiveData for observers, starting from a default TtsParams at
 * construction.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TtsViewModel : ViewModel() {
    val liveData = MutableLiveData<TtsParams>()

    fun setState(c: TtsParams) {
        liveData.value = c
    }

    init {
        setState(TtsParams())
    }
}
