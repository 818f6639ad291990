/*
 * Immutable label and value pair with an optional group name and a sensitivity flag.
 */
package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo

data class Row(
    val label: String,
    val value: String,
    val group: String = "",
    val sensitive: Boolean = false
)
