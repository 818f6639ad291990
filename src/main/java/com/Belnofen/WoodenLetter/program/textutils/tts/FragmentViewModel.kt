package com.Belnofen.WoodenLetter.program.textutils.tts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.x_2

class FragmentViewModel : ViewModel() {
   private val fragment = x_2<TtsConfig>()
   fun getFragment(): x_2<TtsConfig> {
      return fragment
   }

   fun setFragment(c: TtsConfig) {
      fragment.n(c)
   }

   /**
    * Must stay after the fragment property, since initialisers run in declaration order.
    */
   init {
      setFragment(TtsConfig())
   }
}
