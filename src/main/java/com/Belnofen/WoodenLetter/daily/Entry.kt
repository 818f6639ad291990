/*
 * Holds a confirmed value alongside a desired completion flag and its sequence number.
 */
package com.Belnofen.WoodenLetter.daily

internal data class Entry<V>(
    val confirmed: V,
    val desired: Boolean,
    val sequence: Long,
)
