/*
 * Keeps a TtsConfig in a LiveData that starts out holding a default TtsConfig, so the first
 * observer already receives a value.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class FragmentViewModel : ViewModel() {
   private val fragment = MutableLiveData<TtsConfig>()
   /**
    * Callers get the mutable holder and may write to it directly as well as through setFragment.
    */
   fun getFragment(): MutableLiveData<TtsConfig> {
      return fragment
   }

   fun setFragment(c: TtsConfig) {
      fragment.setValue(c)
   }

   init {
      setFragment(TtsConfig())
   }
}
