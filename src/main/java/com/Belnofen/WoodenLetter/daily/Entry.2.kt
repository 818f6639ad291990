/*
 * Wraps one daily item as a list row keyed by "item:" plus its id.
 */
package com.Belnofen.WoodenLetter.daily

internal data class Entry(
    val item: DailyItem,
    val time: String,
    val today: String,
    val hasNext: Boolean,
) : ListItem("item:${item.id}")
