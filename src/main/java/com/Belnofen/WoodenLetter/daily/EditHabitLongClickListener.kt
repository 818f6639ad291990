/*
 * Handles a long press on a habit item by opening the habit edit dialog for it, keyed by the habit
 * id. It only does so when the dashboard's date view model shows a loaded, saveable, non-writing
 * state for this same date. The press is consumed in every case.
 */
package com.Belnofen.WoodenLetter.daily

import android.os.Bundle
import android.view.View

class EditHabitLongClickListener(
    val fragment: DailyDashboardFragment, val date: String, val item: HabitDay,
) : View.OnLongClickListener {
    // Opens the habit editor for the matching active habit of the selected day.
    override fun onLongClick(v: View): Boolean {
        val state = fragment.dateViewModel?.uiState?.value
        // A missing state, a pending write or a selection that moved to another date leaves the
        // press with no effect.
        if (state == null || !state.canSave() || state.writing || state.selection.date != date) return true
        val snapshot = state.snapshot ?: return true
        val habit =
            snapshot.rows.firstOrNull { row ->
                row.date == date && row.habit.id == item.habit.id && row.habit.active
            } ?: return true
        val activity = fragment.requireActivity()
        val habitId = habit.habit.id
        val fragmentManager = activity.supportFragmentManager
        // Showing after the state is saved would fail on commit, and the shared tag check stops a
        // second dialog from stacking on an open one.
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag("daily-create-habit") != null) return true
        DailyHabitEditDialog()
            .apply { arguments = Bundle().apply { putString("edit_id", habitId) } }
            .show(fragmentManager, "daily-create-habit")
        return true
    }
}
