/*
 * Runs one action on a habit, chosen by actionId. Action 0 shows a dialog with edit, pause or
 * resume, up, down and archive entries, and DialogClickListener handles the clicks. Action 1 opens
 * the editor, and the others call repository.updateHabit.
 */
package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.DialogClickListener
import com.Belnofen.WoodenLetter.R
import dialog.AlertDialogBuilder

/** 习惯条目的操作：0 弹出操作菜单，1 打开编辑，2 暂停或恢复，3 上移，其余下移。 */
class HabitItemAction(
    val activity: DailyHabitsActivity,
    val habit: DailyHabit,
    val actionId: Int
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                val dialog = AlertDialogBuilder(activity, 0)
                dialog.setMessage(activity.uiHelper.getItemLabel(habit))
                // The second entry reads pause while mask is non-zero and resume when it is 0,
                // matching the toggle below.
                dialog.setItems(
                    arrayOf(
                        activity.getString(R.string.dd_edit),
                        activity.getString(if (habit.mask != 0) R.string.dd_pause else R.string.dd_resume),
                        activity.getString(R.string.dd_up),
                        activity.getString(R.string.dd_down),
                        activity.getString(R.string.dd_archive)
                    ),
                    DialogClickListener(activity, 3, habit)
                )
                dialog.show()
            }
            1 -> activity.openEditHabit(habit)
            // Pausing sets mask to 0. Resuming restores scheduledMask when it is positive,
            // otherwise 127. For example, mask 0 with scheduledMask 0 gives 127.
            2 -> activity.vm.repository.updateHabit(
                habit, false,
                if (habit.mask == 0) (if (habit.scheduledMask > 0) habit.scheduledMask else 127) else 0,
                0, null, null
            )
            // The fourth argument is -1 here and 1 for down. The pause toggle passes 0.
            3 -> activity.vm.repository.updateHabit(habit, false, null, -1, null, null)
            else -> activity.vm.repository.updateHabit(habit, false, null, 1, null, null)
        }
    }
}
