/*
 * Holds the display data for one anniversary: its title, state, whether it repeats, its day count,
 * its date parts and whether it is pinned to the top.
 */
package com.Belnofen.WoodenLetter.app.widget.anniversary

data class AnniversaryWidgetEvent(
    val title: String,
    val state: AnniversaryState,
    val isRepeat: Boolean,
    val days: Long,
    val dateText: String,
    val year: Int,
    val month: Int,
    val dayOfMonth: Int,
    val top: Boolean,
)
