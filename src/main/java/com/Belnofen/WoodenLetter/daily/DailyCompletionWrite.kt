/*
 * Pairs a keyed completion write with its sequence number, base value and desired state.
 */
package com.Belnofen.WoodenLetter.daily

internal data class DailyCompletionWrite<K, V>(
    val key: K,
    val sequence: Long,
    val base: V,
    val desired: Boolean,
)
