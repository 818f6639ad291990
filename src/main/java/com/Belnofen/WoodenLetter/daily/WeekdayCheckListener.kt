/*
 * Turns a weekday checkbox change into an update of the habit's weekday bitmask. Programmatic
 * changes are ignored, and updates happen only while the state is pristine.
 */
package com.Belnofen.WoodenLetter.daily

import android.widget.CompoundButton

class WeekdayCheckListener(val owner: DailyHabitEditDialog, val weekdayIndex: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (owner.updatingFields) return
        val model = owner.viewModel
        require(weekdayIndex in 0 until 7)
        val current = model.state.value!!
        val weekdays = current.mask
        if (HabitEditorViewModel.isPristine(current)) {
            // 每一位对应一周中的一天
            val updated = if (isChecked) (1 shl weekdayIndex) or weekdays
            else (1 shl weekdayIndex).inv() and weekdays
            // When the mask is unchanged, no state is saved, so the existing error stays.
            if (updated != weekdays) {
                model.saveState(current.copy(mask = updated, error = null))
            }
        }
    }
}
