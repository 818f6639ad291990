/*
 * Immutable record of one sensor's title, name, vendor, wake-up flag, current text and group.
 */
package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo

data class SensorFact(
    val title: String,
    val name: String,
    val vendor: String,
    val isWakeUp: Boolean,
    val current: String,
    val group: String
)
