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
    }
}
