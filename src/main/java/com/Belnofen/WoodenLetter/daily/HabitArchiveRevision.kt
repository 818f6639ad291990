package com.Belnofen.WoodenLetter.daily

/**
 * The archive request for the habit being edited: the habit as stored, which must still carry the
 * revision the editor loaded ([expected]) and be active, with today's date and the revision of
 * today's completed day (null when today is not completed). Anything else is a conflict.
 */
fun HabitEditorViewModel.writeRevision(current: DailyHabitCreateState, expected: Long): DailyHabitArchiveRequest {
    val database = repository.readableDatabase
    val habit = DailyStatisticsStore.queryHabits(database).firstOrNull { it.id == current.id }
    if (habit == null || !habit.active || habit.revision != expected) throw DailyStateException()
    val today = DailyDates.today()
    val completedRevision = database.rawQuery(
        "SELECT revision FROM habit_days WHERE habit_id=? AND local_date=? AND completed=1",
        arrayOf(habit.id, today),
    ).use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null }
    return DailyHabitArchiveRequest(habit, today, completedRevision)
}

/** Archives the request's habit when today was not completed, so there is nothing to keep. */
fun HabitEditorViewModel.applyRevision(request: DailyHabitArchiveRequest) {
    applyRequestUpdate(repository, request, null)
}
