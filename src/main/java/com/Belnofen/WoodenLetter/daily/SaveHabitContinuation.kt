package com.Belnofen.WoodenLetter.daily

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Store work runs on IO and the activity finishes only on success. The finally block clears saving
 * and re-enables every input whether the save succeeds, fails or is cancelled.
 */
internal suspend fun DailyHabitEditorActivity.saveHabit(name: String, icon: String, mask: Int) {
    try {
        withContext(Dispatchers.IO) {
            var s = CalendarMonth.currentMonth()
            DailyRepairWorker.repairIfNeeded(s)
            var store = DailyDashboardStore.getInstance(this@saveHabit)
            val counter = store.habitCounter()
            // A new habit gets "h" plus the next counter value, so a counter at 4 gives "h5". An
            // existing habit keeps habitId.
            val finalId = habitId ?: "h${counter.incrementAndGet()}"
            val archiveRequest = DailyHabitEditorViewModel.archiveRequestOf(this@saveHabit)
            val currentHabit = if (habitId != null) store.habitById(habitId!!) else null
            // The archive path needs an existing habit that is still in the store and a request
            // other than DailyHabitArchiveNone.
            if (habitId != null && currentHabit != null && archiveRequest !is DailyHabitArchiveNone) {
                val ts = store.archiveCounter
                var lastLocalId: String? = null
                if (archiveRequest is DailyHabitArchiveFuture) {
                    val futureLocalId = "ha_" + ts.incrementAndGet()
                    try {
                        lastLocalId = store.archiveHabit(currentHabit, archiveRequest.mask, 1, finalId, futureLocalId)
                    } catch (t: Exception) {
                        lastLocalId = futureLocalId
                        throw t
                    } finally {
                        // The finally block always leaves lastLocalId as futureLocalId, whatever
                        // archiveHabit returned.
                        lastLocalId = futureLocalId
                    }
                } else if (archiveRequest is DailyHabitArchiveAll) {
                    lastLocalId = "ha_" + ts.incrementAndGet()
                    var nextStart: MonthInfo? = store.nextStartMonth(finalId)
                    var currentMonthInfo = s
                    // Each pass archives up to the last day of the month before the next start,
                    // then resumes after that start until none is left.
                    while (nextStart != null) {
                        store.archiveRange(finalId, currentMonthInfo, nextStart.minusOne().lastDay(), 1, lastLocalId)
                        currentMonthInfo = nextStart.nextMonth()
                        nextStart = store.nextStartMonth(finalId, currentMonthInfo)
                    }
                    val endDate = currentHabit.endDate
                    if (endDate != null) {
                        // endDate is packed as year*10000 + month*100 + day, so division recovers
                        // the year and the month.
                        val monthInfo = MonthInfo(endDate / 10000, (endDate % 10000) / 100)
                        val daysInMonth = monthInfo.daysInMonth()
                        if (monthInfo > currentMonthInfo && daysInMonth > 1) {
                            store.archiveRange(finalId, currentMonthInfo, monthInfo.previousMonth().lastDay(), 1, lastLocalId)
                        }
                    }
                }
                store.writeHabit(ts, "ha_", lastLocalId, finalId, name, icon, mask, 0, currentHabit.startDate, currentHabit.endDate)
            } else {
                val activeHabit = if (habitId != null) store.habitById(habitId!!) else null
                // The start is the first day of the current month, in the same packed
                // year/month/day form.
                var targetStart: Int = s.year() * 10000 + s.month * 100 + 1
                var targetEnd: Int? = null
                if (habitId != null && activeHabit != null) {
                    targetStart = activeHabit.startDate
                    targetEnd = activeHabit.endDate
                }
                store.writeHabit(counter, "h", habitId, finalId, name, icon, mask, activeHabit?.priority ?: 0, targetStart, targetEnd)
            }
        }
        finish()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        showError(e)
    } finally {
        saving = false
        saveButton.isEnabled = true
        nameInput.isEnabled = true
        for (box in dayBoxes) {
            box.second.isEnabled = true
        }
        iconPicker.setInputEnabled(true)
    }
}
