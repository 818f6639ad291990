package com.Belnofen.WoodenLetter.daily

/**
 * The habit picked in the statistics chooser: its id, or null for all habits, becomes the page's
 * filter, and the page rebinds [snapshot] with it. [kind] 2, the chooser's, is the only one.
 */
class StatsViewAdapter(
    private val owner: DailyDashboardFragment,
    private val snapshot: DashboardSnapshot,
    val kind: Int
) : (String?) -> Unit {
    override fun invoke(habitId: String?) {
        owner.filter = habitId
        owner.itemSectionController?.bindSnapshot(snapshot, owner.visibleMonth, habitId, owner.selectedDate ?: todayDate())
    }
}
