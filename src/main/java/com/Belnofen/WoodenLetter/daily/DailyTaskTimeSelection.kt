/*
 * Optional time of day in minutes, limited to 0 through 1439.
 */
package com.Belnofen.WoodenLetter.daily

data class DailyTaskTimeSelection(
    val minutes: Int?
) {
    init {
        require(minutes == null || minutes in 0..<1440)
    }
}
