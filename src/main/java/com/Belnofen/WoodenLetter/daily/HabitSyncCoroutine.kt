/*
 * Removes the habit through the activity's repository, passing both its id and revision.
 */
package com.Belnofen.WoodenLetter.daily

suspend fun syncHabit(activity: DailyHabitsActivity, habit: DailyHabit) =
    activity.vm.repository.removeHabit(habit.id, habit.revision)
