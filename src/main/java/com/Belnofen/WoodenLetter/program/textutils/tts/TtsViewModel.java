/*
 * Keeps text-to-speech settings in LiveData, seeded with speed, pitch and volume at 5, while gap
 * keeps its default of 0.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class TtsViewModel extends ViewModel {
    public final MutableLiveData<TtsParams> config = new MutableLiveData<>();

    public TtsViewModel() {
        TtsParams ttsParams = new TtsParams();
        ttsParams.volume = 5;
        ttsParams.pitch = 5;
        ttsParams.speed = 5;
        // setValue must run on the main thread, so this view model has to be created there.
        config.setValue(ttsParams);
    }
}
