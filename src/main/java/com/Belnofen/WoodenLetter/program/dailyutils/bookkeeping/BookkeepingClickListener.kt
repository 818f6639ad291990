/*
 * Routes clicks on the bookkeeping screen by an integer action code fixed at construction: closing
 * the screen, switching tabs, opening the budget screen, stepping or picking the statistics month,
 * syncing, adding records, and setting pendingDay with its highlighted tab. Each button gets its
 * own instance holding its code. The listener reads and changes the activity's statsYear,
 * statsMonth and pendingDay directly, then asks the activity to redraw the affected tab.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.util.Calendar

class BookkeepingClickListener(
    private val activity: BookkeepingActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }

            1 -> {
                activity.selectTab(0)
            }

            2 -> {
                activity.selectTab(1)
            }

            3 -> {
                activity.selectTab(2)
            }

            4 -> {
                // The budget screen opens only for the current account; otherwise the click does
                // nothing.
                if (activity.repository.isCurrentAccount()) {
                    activity.startActivity(
                        Intent(activity, BookkeepingBudgetActivity::class.java)
                            .putExtra("year", activity.statsYear)
                            .putExtra("month", activity.statsMonth)
                    )
                }
            }

            5 -> {
                // January of year 1 is the lower bound. For example, 2024/1 steps back to 2023/12,
                // while 1/1 stays unchanged and is not redrawn.
                if (activity.statsYear != 1 || activity.statsMonth != 1) {
                    if (activity.statsMonth == 1) {
                        activity.statsYear--
                        activity.statsMonth = 12
                    } else {
                        activity.statsMonth--
                    }
                    activity.updateStatsTab()
                }
            }

            6 -> {
                // December 9998 is the upper bound. For example, 2024/12 advances to 2025/1, while
                // 9998/12 stays put.
                if (activity.statsYear != 9998 || activity.statsMonth != 12) {
                    if (activity.statsMonth == 12) {
                        activity.statsYear++
                        activity.statsMonth = 1
                    } else {
                        activity.statsMonth++
                    }
                    activity.updateStatsTab()
                }
            }

            7 -> {
                // The calendar supplies only today's day of month; the year and month come from
                // the current statistics selection.
                val calendar = Calendar.getInstance()
                YearMonthPickerDialog(
                    activity,
                    "选择统计月份",
                    activity.statsYear,
                    activity.statsMonth,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    onPicked = StatsMonthPickedAction(activity, 0)
                ).show()
            }

            8 -> activity.showDatePicker()

            9 -> {
                // After the sync, action 0 refreshes the current tab for the current account or
                // recreates the activity otherwise. The sync runs in lifecycleScope, so it ends
                // with the activity's lifecycle.
                val onSynced = RecreateOrRefreshAction(activity, 0)
                activity.lifecycleScope.launch {
                    BookkeepingSync.sync(activity, onSynced)
                }
            }

            10 -> activity.showDatePicker()

            // When pendingDay is null, 0 is passed.
            11 -> activity.openAddRecord(activity.pendingDay ?: 0)

            12 -> activity.openAddRecord(activity.pendingDay ?: 0)

            13 -> {
                activity.pendingDay = null
                activity.updateTabHighlight(0)
                activity.updateHomeTab()
            }

            14 -> {
                activity.pendingDay = 0
                activity.updateTabHighlight(1)
                activity.updateHomeTab()
            }

            else -> {
                // Any action code other than 0 to 14 lands here, not only 15.
                activity.pendingDay = 1
                activity.updateTabHighlight(2)
                activity.updateHomeTab()
            }
        }
    }
}
