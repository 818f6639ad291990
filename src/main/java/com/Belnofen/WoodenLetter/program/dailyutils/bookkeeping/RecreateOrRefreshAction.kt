/*
 * Runs after a sync and branches on its action code. Code 0 refreshes the current tab for the
 * current account or recreates the activity otherwise; any other code redraws the statistics tab.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

class RecreateOrRefreshAction(
    private val activity: BookkeepingActivity,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                if (activity.repository.isCurrentAccount()) {
                    activity.refreshCurrentTab()
                } else {
                    activity.recreate()
                }
            }

            else -> {
                activity.updateStatsTab()
            }
        }
    }
}
