/*
 * Mode 0 goes back; any other mode opens a new-item dialog for the date held in dates, or calls
 * openNewItem when widgetId is nonzero.
 */
package com.Belnofen.WoodenLetter.daily

class ActivityAction(
    val activity: DailyItemsActivity,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        if (mode == 0) activity.onBackPressedDispatcher.onBackPressed()
        else if (activity.widgetId == 0) {
            val date = activity.dates.state.value!!.date
            showNewItemDialog(activity, date)
        } else activity.openNewItem()
    }
}
