/*
 * Describes one list row; the defaults are an empty subtitle, no habit, the grid icon and no
 * archive flag.
 */
package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.R

data class Row(
    val title: String,
    val subtitle: String = "",
    val habit: DailyHabit? = null,
    val icon: Int = R.drawable.dd_ic_grid,
    val archives: Boolean = false
)
