package com.Belnofen.WoodenLetter.program.dailyutils.valmeto

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.Belnofen.WoodenLetter.R

/** The todo list's way to the explanation page. */
object ClockExplainNav {
    fun toExplain(): NavDirections = ActionOnlyNavDirections(R.id.action_to_explan)
}
