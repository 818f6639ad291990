package com.Belnofen.WoodenLetter.daily

/** Which days a habit's week mask schedules (bit 0 Monday ... bit 6 Sunday). */
object HabitScheduling {
    /** Whether the mask in [spec] schedules [date]; a mask that is not 0..127 schedules nothing. */
    fun isScheduledOn(spec: HabitRuleSpec, date: String): Boolean {
        val mask = spec.payload.toIntOrNull() ?: return false
        if (mask !in 0..127) return false
        return WeekdayMask(mask).matchesDate(date)
    }

    /** The rule issues of the active habits: one for each whose week mask cannot be read. */
    fun activeHabits(habits: List<DailyHabit>): List<HabitRuleIssue> = habits
        .filter { it.active && (it.maskString.payload.toIntOrNull() ?: -1) !in 0..127 }
        .map { HabitRuleIssue(it.id, "invalid_week_mask") }
}
