/*
 * Handles dashboard taps by a type code fixed at construction. Each code reloads the date view
 * model, refreshes the dashboard, opens a note editor for the selected date, or switches to a tool
 * tab named by a string resource.
 */
package com.Belnofen.WoodenLetter.daily

import android.view.View
import com.Belnofen.WoodenLetter.R

class DailyClickListener(private val owner: DailyDashboardFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            2 -> owner.vm.refresh(reason = "requested")
            // Codes 0 and 1 both reload; with no date view model the call is skipped.
            1 -> owner.dateViewModel?.reload()
            0 -> owner.dateViewModel?.reload()
            3 -> {
                val context = owner.requireContext()
                val date = owner.dateViewModel?.uiState?.value?.selection?.date ?: todayDate()
                owner.startActivity(DailyViewHelper.createEditorIntent(context, "note", date = date))
            }
            4 -> owner.navigateToTab(R.string.tool_bmi_calculator)
            5 -> owner.navigateToTab(R.string.tool_tomato_clock)
            6 -> owner.navigateToTab(R.string.tool_minimal_bookkeeping)
            7 -> owner.navigateToTab(R.string.tool_x_sleep)
            8 -> owner.navigateToTab(R.string.tool_make_decision)
            else -> owner.vm.refresh(reason = "render_retry")
        }
    }
}
