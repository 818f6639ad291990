package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingStore
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.CategoryBudget
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.AnnualReportStore
import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.FvHomeActivity
import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.Formula
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ProcessUrlListJob
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One callable serves several call sites. `kind` picks the branch and decides how receiver,
 * payload, flag and the argument are cast, so a mismatched combination throws ClassCastException.
 */
class DispatchFunction : (Any?) -> Any? {

  val kind: Int
  val receiver: Any?
  val payload: Any?
  val flag: Boolean

  constructor(receiver: Any?, payload: Any?, flag: Boolean, kind: Int) {
    this.kind = kind; this.receiver = receiver; this.payload = payload; this.flag = flag
  }
  /**
   * This constructor differs only in parameter order and builds the same state.
   */
  constructor(receiver: Any?, flag: Boolean, payload: Any?, kind: Int) {
    this.kind = kind; this.receiver = receiver; this.flag = flag; this.payload = payload
  }

  override fun invoke(value: Any?): Any? {
    when (kind) {
      0 -> {
        val fragment = receiver as DailyDashboardFragment
        val key = payload as String
        val error = value as Exception
        fragment.failureCount++
        // fails early when the view model has not been initialised yet
        fragment.vm
        Analytics2.logError("section_render_failed", fragment.describePage() + " section=" + key, error)
        if (fragment.isStatistics()) {
          return DailyViewHelper.createStatusView(fragment.requireContext(), true, DailyActionFunction(fragment, 8))
        }
        val group = fragment.ui.createColumn()
        // When flag is set, the error text is left out and only the retry button is shown.
        if (!flag) {
          group.addView(fragment.ui.createTextView(R.string.dd_error, 13.0f))
        }
        val retry = fragment.ui.createButton(R.string.dd_retry, DailyActionFunction(fragment, 9))
        // The description joins both strings, so screen readers announce the error even when its
        // text is not shown.
        retry.contentDescription = fragment.getString(R.string.dd_error) + ", " + fragment.getString(R.string.dd_retry)
        group.addView(retry)
        return group
      }

      1 -> {
        return BookkeepingStore.upsertBudgetAction(receiver as CategoryBudget, flag, payload as String, value as AnnualReportStore)
      }

      2 -> {
        return FvHomeActivity.updateFormula(receiver as FvHomeActivity, payload as Formula, flag, value as Int?)
      }

      else -> {
        @Suppress("UNCHECKED_CAST")
        val urls = receiver as ArrayList<ShortLinkData>
        val fragment2 = payload as ShortLinkFragment
        val scope = value as CoroutineScope
        // This launches in the scope's own context and returns Unit at once, without waiting for
        // the job.
        scope.launch(
          scope.coroutineContext,
          block = ProcessUrlListJob(urls, flag, fragment2, null)
        )
        return Unit
      }
    }
  }
}
