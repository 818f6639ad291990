/*
 * Fills the home screen's today and month totals from a summary task. It then loads the records
 * for activity.pendingDay and shows either the list or the empty layout.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.view.View
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import kotlin.math.abs

class RefreshHomeSuspendLambda(val activity: BookkeepingActivity){
    suspend operator fun invoke() {
        val summary = activity.repository.runOnAccount(HomeSummaryTask(activity.repository))

        val fmt = BookkeepingFormatter
        activity.tvTodayExpense.text = fmt.formatWithYuanSign(summary.todayExpense)
        activity.tvTodayIncome.text = fmt.formatWithYuanSign(summary.todayIncome)
        val balance = summary.todayBalance
        // The sign is stripped before formatting and put back as a prefix, so a balance of -5 is
        // formatted as 5 and shown after "- ".
        val balanceStr = fmt.formatWithYuanSign(abs(balance))
        activity.tvTodayBalance.text = if (balance < 0) {
            "- $balanceStr"
        } else {
            balanceStr
        }
        activity.tvMonthExpense.text = fmt.formatWithYuanSign(summary.monthExpense)

        val records = activity.repository.runOnAccount(
            SwitchInvocable(activity.repository, 19, activity.pendingDay)
        )
        // Exactly one of the list and the empty layout is visible after each refresh.
        if (records.isEmpty()) {
            activity.rvHomeRecords.visibility = View.GONE
            activity.layoutHomeEmpty.visibility = View.VISIBLE
            // Empty-state subtitle depends on pendingDay
            val emptySubtitle = activity.viewHome.findViewById<TextView>(R.id.tv_home_empty_subtitle)
            // Separate texts cover pendingDay 1, pendingDay 0 and any other value.
            emptySubtitle?.text = when (activity.pendingDay) {
                1 -> "快乐记录你的第一笔收入吧"
                0 -> "快乐记录你的第一笔开支吧"
                else -> "快乐记录你的第一笔账单吧"
            }
        } else {
            activity.rvHomeRecords.visibility = View.VISIBLE
            activity.layoutHomeEmpty.visibility = View.GONE
            // The adapter's data is replaced whole, so notifyDataSetChanged redraws every row.
            activity.homeAdapter.data = records
            activity.homeAdapter.notifyDataSetChanged()
        }
    }
}
