package com.Belnofen.WoodenLetter.daily

data class DailyHabit(
    val id: String,
    val preset: String?,
    val name: String?,
    val icon: String,
    val position: Int,
    val mask: Int,
    val active: Boolean,
    val revision: Long,
    val scheduledMask: Int,
    val currentMask: Int,
    val scheduleFrom: String,
    val archivedDate: String?
) {
    /**
     * Built anew on each read from the decimal text of mask.
     */
    /** The id under the name that the day rows and their writes use. */
    val habitId: String
        get() = id

    val maskString: HabitRuleSpec
        get() = HabitRuleSpec(mask.toString())
}
