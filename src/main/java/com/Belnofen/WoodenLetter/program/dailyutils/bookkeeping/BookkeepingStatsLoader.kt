/*
 * Loads bookkeeping statistics for one year and month and fills the activity's stats screen with
 * them. load() reads records through the activity's repository and computes summaries off the main
 * thread. It then writes the totals, a daily bar chart, two category cards and a budget status
 * label. After a background step it drops its results if the account or selected period has
 * changed. A budget failure only marks the budget status as failed, while any other failure
 * replaces the cards with an error message and a retry button.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingPremiumUi as ReportViewFactory

internal class BookkeepingStatsLoader(
    private val activity: BookkeepingActivity,
    private val year: Int,
    private val month: Int
) {

    /**
     * Views are written directly between the withContext blocks, so the caller must run this on a
     * context that may touch them.
     */
    suspend fun load() {
        try {
            val repository = activity.repository
            val filter = RecordsFilter(year = year, month = month)
            val annualRecords = repository.runOnAccount { repository.listRecords(filter) }
            val annual = withContext(Dispatchers.Default) { yearlySummary(annualRecords, year) }
            // Another account or period may have been selected while the summary was computed, and
            // returning here keeps those stale numbers off screen.
            if (!activity.repository.isCurrentAccount()) return
            if (activity.statsYear != year || activity.statsMonth != month) return
            activity.tvStatsTotalExpense.text =
                BookkeepingFormatter.formatWithYuanSign(annual.expenseCent)
            activity.tvStatsTotalIncome.text =
                BookkeepingFormatter.formatWithYuanSign(annual.incomeCent)
            // Net balance is income minus expense in cents, e.g. income 50000 and expense 20000
            // give 30000, and it turns negative when spending is higher.
            activity.tvStatsNetBalance.text =
                BookkeepingFormatter.formatWithYuanSign(annual.incomeCent - annual.expenseCent)

            val dayStats = withContext(Dispatchers.Default) {
                dailyExpenses(annualRecords, year, month)
            }
            activity.barChartView.setDayStats(dayStats)

            // Cleared first so that a repeated load does not stack duplicate cards.
            activity.statsCategoryCards.removeAllViews()
            // Index 0 is paired with the expense key and 1 with the income key; the same index
            // also selects the dayStatsCache entry and is passed as two arguments.
            for (type in 0..1) {
                activity.statsCategoryCards.addView(
                    AnnualCategoryCard(
                        activity,
                        annual,
                        type,
                        activity.dayStatsCache[type],
                        com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BillNoteSetter(type),
                        com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BillCreator(year, month, type),
                        type,
                        "${month}月",
                        if (type == 0) {
                            "bk_month_expense"
                        } else {
                            "bk_month_income"
                        }
                    )
                )
            }

            // Nested so that a budget error only changes the budget status and leaves the totals,
            // chart and cards already shown.
            try {
                val reportStore = AnnualReportStore(activity, activity.repository.accountName)
                val budgets = reportStore.loadBudgets(year, month)
                val budget = withContext(Dispatchers.Default) {
                    budgetSummary(annualRecords, year, month, budgets)
                }
                // The budget step suspended again, so the account and period are checked again
                // before its result is shown.
                if (!activity.repository.isCurrentAccount()) return
                if (activity.statsYear != year || activity.statsMonth != month) return
                val configured = budget.items.size
                val over = budget.items.count { it.remainingCent() > 0 }
                // For example, 3 budget items with 1 having remainingCent() above zero pick the
                // second label with 3 and 1, and the flag passed on is true.
                val statusLabel = when {
                    configured == 0 -> activity.getString(R.string.bkp_entry_budget_empty)
                    over > 0 -> activity.getString(
                        R.string.bkp_entry_budget_over,
                        configured,
                        over
                    )

                    else -> activity.getString(R.string.bkp_entry_budget_configured, configured)
                }
                activity.setBudgetStatus(statusLabel, over > 0)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops normally instead of being shown
                // as a failed budget.
                throw e
            } catch (_: Exception) {
                activity.setBudgetStatus(
                    activity.getString(R.string.bkp_entry_budget_failed),
                    false
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure replaces the cards with an error text and a retry button.
            activity.setBudgetStatus(activity.getString(R.string.bkp_entry_budget_failed), false)
            activity.statsCategoryCards.removeAllViews()
            activity.statsCategoryCards.addView(
                ReportViewFactory.createTextView(
                    activity,
                    "统计加载失败，请重试",
                    14f
                )
            )
            // Retry recreates the activity, which rebuilds the whole screen.
            activity.statsCategoryCards.addView(
                ReportViewFactory.createButton(
                    activity,
                    "重试",
                    "bk_stats_retry",
                    false
                ) { activity.recreate() }
            )
        }
    }
}
