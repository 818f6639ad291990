/*
 * Handles clicks for three different hosts, chosen by the integer action. Action 0 casts the host
 * to a BMI calculator fragment and switches its mode. Action 1 focuses a field on a weight entry
 * view. Any other action drives a bookkeeping bills controller. The boolean flag means something
 * different in each branch. The cast happens on every click, so pairing an action with the wrong
 * host throws ClassCastException.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import android.view.View
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBillsController
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.RecordsFilter

internal class BmiClickListener(
    private val action: Int,
    private val host: Any,
    private val isOrange: Boolean,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Switch between BMI and weight mode, only when it actually changes
            0 -> {
                val fragment = host as BmiCalculatorFragment
                val state = fragment.state
                // Nothing is written or redrawn when the requested mode is already active, so
                // repeated taps on the current mode do nothing.
                if (state.bmi != isOrange) {
                    state.savedState["bmi"] = isOrange
                    fragment.refreshUi(animate = true)
                }
            }

            1 -> {
                (host as WeightEntryView).focusField(isOrange)
            }

            // Either open the bill editor, clear the search text, or reset the saved filter
            else -> {
                val ctrl = host as BookkeepingBillsController
                // Every branch of the bookkeeping action hides the keyboard before anything else
                // happens.
                ctrl.hideKeyboard()
                // A false flag always opens the editor. A true flag clears a non-empty query
                // first, and only an already empty query reaches the filter reset.
                if (!isOrange) {
                    ctrl.openBillEditor()
                } else if (ctrl.filter.query.isNotEmpty()) {
                    ctrl.searchInput.setText("")
                } else {
                    // The selected id is cleared before the change is announced, so it is already
                    // null by the time onFilterChanged receives the default RecordsFilter.
                    ctrl.filterSyncObserver.selectedFilterId = null
                    ctrl.filterSyncObserver.onFilterChanged(RecordsFilter())
                }
            }
        }
    }
}
