/*
 * Runs one bill load: it waits out an optional debounce, fetches records through the repository,
 * and runs BillGrouping on the Default dispatcher. It then writes the totals, the rows and the
 * empty-state text to the controller's views. UI changes are made only while requestVersion still
 * equals controller.loadSerial, so results from a superseded request are discarded.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import billfilter.BillFilters
import com.Belnofen.WoodenLetter.activitys.ClickDispatcher
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiClickListener
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 账单加载协程。
 *
 * 注意：内部委托给 BillGrouping 做分组计算
 *
 * 参数：
 * @param delayMillis 延迟时间（防抖）
 * @param requestVersion 版本号（防竞态）
 */
internal class BillsLoadCoroutine(
    private val delayMillis: Long,
    private val controller: BookkeepingBillsController,
    private val criteria: RecordsFilter,
    private val requestVersion: Int,
) {
    companion object {
        /** 将以分为单位的金额格式化为带 ¥ 符号的文本 */
        fun formatAmount(amount: Long): SpannableString {
            // US symbols fix the grouping comma and the decimal point for every device locale.
            // Scale 2 reads the cents as two decimals, so 150000 becomes "¥ 1,500.00".
            val fmt = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US))
            val display = "\u00A5 " + fmt.format(BigDecimal.valueOf(amount, 2))
            return SpannableString(display).apply {
                // The span covers only index 0, the currency sign, and sizes it to 14 dp.
                setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    suspend fun run() {
        try {
            // delay is cancellable, so a load that is cancelled during the debounce never queries
            // the repository.
            if (delayMillis > 0) delay(delayMillis)
            val allRecords = controller.repository.runOnAccount(SwitchInvocable(criteria, 20, controller.repository)) as List<BillEntity>

            val result = withContext(Dispatchers.Default) {
                BillGrouping(allRecords, criteria).compute()
            }

            // If loadSerial no longer matches, another request is current, so this result is
            // discarded.
            if (requestVersion != controller.loadSerial) return

            controller.allBillsLabel.text = buildString {
                append(if (BillFilters.hasActiveFilter(criteria)) "筛选结果" else "全部账单")
                append(" · ${result.count} 笔")
            }
            controller.expenseTotalText.text = formatAmount(result.expense)
            controller.incomeTotalText.text = formatAmount(result.income)
            // forceLayout marks the summary for layout and requestLayout schedules a pass, so the
            // summary is measured again for the new amount text.
            controller.summaryAmounts.forceLayout()
            controller.summaryAmounts.requestLayout()
            // The commit callback checks the version again, because another load may start while
            // the list is being applied.
            controller.recordsAdapter.submitList(result.rows) { if (requestVersion == controller.loadSerial) controller.updateEmptyState() }

            // Empty-state text is set only when no records came back. The wording depends on
            // whether a filter is active and, for the button, on whether a search query is set.
            if (allRecords.isEmpty()) {
                val filtered = BillFilters.hasActiveFilter(criteria)
                controller.emptyTitle.text = if (filtered) "没有匹配的账单" else "从第一笔账单开始"
                controller.emptySubtitle.text = if (filtered) BillFilters.describeFilter(controller.activity, criteria) else "记下日常收支，让每一笔都清晰。"
                controller.addBillButton.visibility = View.VISIBLE
                controller.addBillButton.text = if (filtered) (if (criteria.query.isNotEmpty()) "清除搜索" else "重置筛选") else "新增账单"
                controller.addBillButton.setOnClickListener(BmiClickListener(2, controller, filtered))
                controller.adjustFilterButton.visibility = if (filtered) View.VISIBLE else View.GONE
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            if (requestVersion == controller.loadSerial) {
                controller.emptyTitle.text = "账单加载失败"
                controller.emptySubtitle.text = "请重试，当前筛选条件已保留。"
                controller.addBillButton.text = "重试"
                controller.addBillButton.visibility = View.VISIBLE
                controller.addBillButton.setOnClickListener(ClickDispatcher(24, controller))
            }
        }
    }
}
