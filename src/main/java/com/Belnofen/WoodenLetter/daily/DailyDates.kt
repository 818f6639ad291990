package com.Belnofen.WoodenLetter.daily

import android.database.Cursor
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Local dates of the daily module as "yyyy-MM-dd" text in the device's zone; the text sorts in
 * calendar order.
 */
object DailyDates {
    private fun format(): SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { isLenient = false }

    /** Today in the device's current zone. */
    fun today(): String = format().format(Calendar.getInstance().time)

    /** The start of [date] in the device's zone; a text that is not a valid date throws. */
    fun parseDate(date: String): Calendar {
        require(date.length == 10) { "Invalid daily date: $date" }
        val parsed = try {
            format().parse(date)
        } catch (e: ParseException) {
            throw IllegalArgumentException("Invalid daily date: $date", e)
        } ?: throw IllegalArgumentException("Invalid daily date: $date")
        return Calendar.getInstance().apply { time = parsed }
    }

    /** [date] moved by [days] calendar days. */
    fun addDays(days: Int, date: String): String {
        val calendar = parseDate(date)
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return format().format(calendar.time)
    }

    /** The first day of the month of [date], moved by [months] months. */
    fun month(months: Int, date: String): String {
        val calendar = parseDate(date)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, months)
        return format().format(calendar.time)
    }

    /** A week mask column; a missing schedule (NULL) reads as 0, a value outside 0..127 throws. */
    fun readMask(cursor: Cursor, column: String): Int {
        val index = cursor.getColumnIndexOrThrow(column)
        if (cursor.isNull(index)) return 0
        val mask = cursor.getInt(index)
        check(mask in 0..127) { "Invalid week mask" }
        return mask
    }

    fun longOrNull(cursor: Cursor, column: String): Long? {
        val index = cursor.getColumnIndexOrThrow(column)
        return if (cursor.isNull(index)) null else cursor.getLong(index)
    }

    /**
     * The stored [days] of [date] plus an unchecked row (revision -1) for every active habit that
     * is scheduled on that date and has none; only days up to [today] get such rows. Rows follow
     * the order of [habits].
     */
    fun mergeHabitDays(date: String, habits: List<DailyHabit>, days: List<HabitDay>, today: String): List<HabitDay> {
        val stored = days.associateBy { it.habit.id }
        val merged = ArrayList<HabitDay>()
        for (habit in habits) {
            val day = stored[habit.id]
            if (day != null) {
                merged.add(day)
            } else if (habit.active && date <= today && HabitScheduling.isScheduledOn(habit.maskString, date)) {
                merged.add(HabitDay(habit, date, false, -1L, "manual", null, null))
            }
        }
        return merged
    }

    /** The items the dashboard lists: notes, open tasks and tasks completed today. */
    fun visibleItems(today: String, items: List<DailyItem>): List<DailyItem> = items.filter { item ->
        val completed = item.completed
        item.kind != "task" || completed == null || format().format(java.util.Date(completed)) == today
    }
}

/** Today in the device's zone, as "yyyy-MM-dd". */
fun today(): String = DailyDates.today()

/**
 * The day an item belongs to: a note's date, a task's date, or else the local day it was created.
 */
fun DailyItem.getItemDateString(): String =
    (if (kind == "note") noteDate else taskDate)
        ?: java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(java.util.Date(created))

/** The same as [DailyItem.getItemDateString], for callers that pass the item. */
@JvmName("itemDateString")
fun getItemDateString(item: DailyItem): String = item.getItemDateString()

/** Today as "yyyy-MM-dd", the same as [today]. */
fun getTodayDate(): String = DailyDates.today()

/** The start of [date] ("yyyy-MM-dd") in the device's zone; an invalid date throws. */
fun parseDateToCalendar(date: String): Calendar = DailyDates.parseDate(date)

/** The same as [parseDateToCalendar], for callers that call it on the text. */
@JvmName("parseDateToCalendarOf")
fun String.parseDateToCalendar(): Calendar = DailyDates.parseDate(this)

/** [date] moved by [days] calendar days. */
fun addDaysToDate(days: Int, date: String): String = DailyDates.addDays(days, date)

/** Throws unless this text is a valid "yyyy-MM-dd" date. */
fun String.requireDate() {
    DailyDates.parseDate(this)
}

/** A date picker's selection (midnight UTC, in milliseconds) as its "yyyy-MM-dd" date. */
fun Long.toCalendarDateString(): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(this))
