/*
 * Saves the editor's fields through the store.
 */
package com.Belnofen.WoodenLetter.daily

fun saveHabit(activity: DailyHabitEditorActivity, name: String, icon: String, mask: Int) =
  DailyStatisticsStore.getInstance(activity).saveHabit(
    activity.habit?.id,
    name,
    icon,
    mask,
    activity.habit?.revision,
    activity.habit?.name == null && name == activity.originalName && activity.habit != null,
    activity.draftId
  )
