package com.Belnofen.WoodenLetter.daily

data class DailyDayDetails(
    val completed: ArrayList<HabitDay>,
    val pending: ArrayList<HabitDay>
) {
    companion object {
        /**
         * One shared instance, so its mutable lists are the same objects for every caller.
         */
        val DEFAULT_VALUE by lazy { DailyDayDetails(ArrayList(), ArrayList()) }

        /** When the day was checked off, or null while it is open. */
        @JvmStatic
        fun getDayReminderMillis(day: HabitDay): Long? = day.completedAt
    }
}

/** When [day] was checked off, or null while it is open. */
fun recordedAt(day: HabitDay): Long? = DailyDayDetails.getDayReminderMillis(day)

/** The zone [day] was checked off in; the device's zone when none was stored. */
fun resolveDayTimeZone(day: HabitDay): java.util.TimeZone =
    day.completedZone?.let { java.util.TimeZone.getTimeZone(it) } ?: java.util.TimeZone.getDefault()
