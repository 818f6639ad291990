/*
 * Handles two kinds of events for BookkeepingAddActivity, chosen by kind. Kind 0 takes a
 * BookkeepingCategory and writes it into the activity's model. Any other kind takes a LoadState
 * (or null) and turns it into a toast, a finish or a reset. Every path returns Unit.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.widget.Toast
import com.Belnofen.WoodenLetter.R

// kind 0 handles a picked category, any other kind reacts to state changes
class AddActivityCallback(
    val activity: BookkeepingAddActivity,
    val kind: Int
) : blocks.ActionHandler {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val category = o as BookkeepingCategory
                // The keypad is hidden first. Then the model takes the category, and the category
                // views are redrawn from it.
                activity.keyboard.hideKeypad()
                activity.model.category = category
                activity.updateCategories()
                Unit
            }
            else -> {
                // A null argument passes the nullable cast and lands in the else branch.
                when (o as LoadState?) {
                    LoadState.SAVED -> {
                        Toast.makeText(activity, R.string.bk_save_success, Toast.LENGTH_SHORT).show()
                        activity.finish()
                    }
                    LoadState.STALE -> {
                        Toast.makeText(activity, R.string.sync_session_changed, Toast.LENGTH_LONG).show()
                        activity.finish()
                    }
                    LoadState.ERROR -> {
                        Toast.makeText(activity, R.string.bk_entry_error, Toast.LENGTH_LONG).show()
                        // Setting the state back to READY after the error toast lets the user try
                        // the save again.
                        activity.model.state.value = LoadState.READY
                    }
                    else -> Unit
                }
                // This runs after every state, null included, so the save button always reflects
                // the latest state.
                activity.updateSaveButton()
                Unit
            }
        }
    }
}
