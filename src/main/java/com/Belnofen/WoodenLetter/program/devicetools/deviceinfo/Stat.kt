/*
 * Immutable pairing of a display value and its hint with a float fraction.
 */
package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo

data class Stat(
    val value: String,
    val hint: String,
    val fraction: Float
)
