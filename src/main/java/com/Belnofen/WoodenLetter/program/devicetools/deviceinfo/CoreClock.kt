package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo

/**
 * The clock value is kept as text and may be null.
 */
data class CoreClock(val name: String, val mhz: String?)
