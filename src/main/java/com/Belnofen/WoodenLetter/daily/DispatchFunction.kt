/*
 * Builds the replacement view for a dashboard section whose rendering failed. The function is
 * invoked with the exception. It counts and logs the failure against the fragment's page and
 * section key, then returns either a status view or a column with a retry button.
 */
package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.R

class DispatchFunction : (Any?) -> Any? {

  val kind: Int
  val receiver: Any?
  val payload: Any?
  val flag: Boolean

  constructor(receiver: Any?, payload: Any?, flag: Boolean, kind: Int) {
    this.kind = kind; this.receiver = receiver; this.payload = payload; this.flag = flag
  }
  /**
   * Sets the same fields as the other constructor; only the argument order differs.
   */
  constructor(receiver: Any?, flag: Boolean, payload: Any?, kind: Int) {
    this.kind = kind; this.receiver = receiver; this.flag = flag; this.payload = payload
  }

  override fun invoke(value: Any?): Any? {
    // Every kind falls into the single else branch, so kind does not change the result.
    when (kind) {
      else -> {
        val fragment = receiver as DailyDashboardFragment
        val key = payload as String
        val error = value as Exception
        // The count is raised before any view is built, so it rises even if a later step throws.
        fragment.failureCount++
        // fails early when the view model has not been initialised yet
        fragment.vm
        Analytics2.logError("section_render_failed", fragment.describePage() + " section=" + key, error)
        // Statistics pages get a status view instead, skipping the text and button below.
        if (fragment.isStatistics()) {
          return DailyViewHelper.createStatusView(fragment.requireContext(), true, DailyActionFunction(fragment, 8))
        }
        val group = fragment.ui.createColumn()
        // When flag is true the error text is left out, and the column holds only the retry
        // button.
        if (!flag) {
          group.addView(fragment.ui.createTextView(R.string.dd_error, 13.0f))
        }
        val retry = fragment.ui.createButton(R.string.dd_retry, DailyActionFunction(fragment, 9))
        // Joining both strings lets accessibility services read the error and the action together.
        retry.contentDescription = fragment.getString(R.string.dd_error) + ", " + fragment.getString(R.string.dd_retry)
        group.addView(retry)
        return group
      }

    }
  }
}
