/*
 * Holds one date header row; its list key is "date:" plus the date.
 */
package com.Belnofen.WoodenLetter.daily

internal data class Day(
    val date: String,
    val today: String,
) : ListItem("date:$date")
