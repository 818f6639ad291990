package com.Belnofen.WoodenLetter.program.dailyutils.valmeto

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.Belnofen.WoodenLetter.R

class ValmeToDirections {
  companion object {
    fun create(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_tomato_clock_to_todo)
    }
  }
}
