/*
 * Handles two kinds of events for BookkeepingEditActivity, chosen by kind. Kind 0 takes a
 * LoadState (or null) and maps it to a redraw, a toast, a finish or a reset. Any other kind takes
 * a picked BookkeepingCategory and applies both its type and itself to the model.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.widget.Toast
import com.Belnofen.WoodenLetter.R

// kind 0 reacts to state changes, any other kind to a picked category
class EditActivityCallback(
    val activity: BookkeepingEditActivity,
    val kind: Int
) : blocks.ActionHandler {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = o as LoadState?
                when (state) {
                    LoadState.LOADED -> activity.refreshViews()
                    LoadState.SAVED, LoadState.DELETED -> {
                        // SAVED and DELETED share one branch, and the toast text is chosen by
                        // which of the two arrived.
                        Toast.makeText(activity, if (state == LoadState.SAVED) R.string.bk_save_success else R.string.bk_delete_success, Toast.LENGTH_SHORT).show()
                        activity.finish()
                    }
                    // CLOSED finishes without a toast.
                    LoadState.CLOSED -> activity.finish()
                    LoadState.STALE -> {
                        Toast.makeText(activity, R.string.sync_session_changed, Toast.LENGTH_LONG).show()
                        activity.finish()
                    }
                    LoadState.ERROR -> {
                        Toast.makeText(activity, R.string.bk_entry_error, Toast.LENGTH_LONG).show()
                        // Setting the state back to READY lets the entry be saved or deleted again
                        // after the error.
                        activity.model.state.value = LoadState.READY
                    }
                    else -> Unit
                }
                // This runs after every state, null included.
                activity.updateEnabledState()
                Unit
            }
            else -> {
                val category = o as BookkeepingCategory
                // The model's type is taken from the category before the category is stored, so
                // the two agree.
                activity.model.setType(category.type)
                activity.model.category = category
                activity.refreshViews()
                Unit
            }
        }
    }
}
