/*
 * Maps an integer type code, fixed at construction, to one action on a DailyDashboardFragment when
 * invoked as a retry event. The actions are refreshing its view model, showing a create-habit
 * dialog, launching the habits, statistics or items screens, or opening a new-item dialog for a
 * date. Every code returns Unit except 5, which returns the header theme color blended with the
 * light window background.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Intent
import android.os.Bundle
import colorutil.blendColor
import com.Belnofen.WoodenLetter.R

class DailyActionFunction(private val owner: DailyDashboardFragment, private val type: Int) : ObserverTypes.RetryEvent {

    /**
     * Codes 0 and 1 act the same, as do 8 and any unlisted code; the two pairs differ only in the
     * reason string passed to refresh.
     */
    override fun invoke(): Any {
        when (type) {
            0 -> {
                owner.vm.refresh(reason = "requested")
                return Unit
            }
            1 -> {
                owner.vm.refresh(reason = "requested")
                return Unit
            }
            2 -> {
                owner.requireActivity().apply {
                    // Showing after state is saved would make the fragment transaction fail, and
                    // the tag lookup stops a second tap from stacking a duplicate dialog.
                    if (!supportFragmentManager.isStateSaved && supportFragmentManager.findFragmentByTag("daily-create-habit") == null) {
                        DailyHabitEditDialog().apply {
                            arguments = Bundle()
                        }.show(supportFragmentManager, "daily-create-habit")
                    }
                }
                return Unit
            }
            3 -> {
                owner.startActivity(Intent(owner.requireContext(), DailyHabitsActivity::class.java))
                return Unit
            }
            4 -> {
                owner.startActivity(Intent(owner.requireContext(), DailyStatisticsActivity::class.java))
                return Unit
            }
            5 -> {
                val ui = owner.ui
                return ui.headerThemeColor.blendColor(ui.context.getColor(R.color.windowBackgroundLight))
            }
            6 -> {
                val activity = owner.requireActivity()
                // Falls back to today when there is no date view model or no current selection.
                val date = owner.dateViewModel?.uiState?.value?.selection?.date ?: todayDate()
                activity.showNewItemDialog(date)
                return Unit
            }
            7 -> {
                owner.startActivity(Intent(owner.requireContext(), DailyItemsActivity::class.java))
                return Unit
            }
            8 -> {
                owner.vm.refresh(reason = "local_render_retry")
                return Unit
            }
            else -> {
                owner.vm.refresh(reason = "local_render_retry")
                return Unit
            }
        }
    }
}
