/*
 * Turns a tap into a view-model call: action 0 loads the rows first, reloads them after a save
 * conflict, and otherwise saves; any other action saves at once.
 */
package com.Belnofen.WoodenLetter.daily

import android.view.View
import com.Belnofen.WoodenLetter.R

class DailyClickListener2(
    val host: DailyEditDayDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val model = host.model
                val current = model.state.value!!
                // A conflict reloads with replaceInputs true, because refresh ignores calls on a
                // ready state otherwise.
                if (!current.ready) model.refresh(replaceInputs = false)
                else if (current.error == R.string.dd_conflict) model.refresh(replaceInputs = true)
                else model.save()
            }

            else -> {
                val model = host.model
                model.save()
            }
        }
    }
}
