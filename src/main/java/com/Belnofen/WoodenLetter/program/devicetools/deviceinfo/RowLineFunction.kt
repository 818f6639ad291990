/*
 * Exposes the activity's rowLine formatting as a Row-to-String function value.
 */
package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo

class RowLineFunction(private val receiver: DeviceInfoActivity) : (Row) -> String {
    override operator fun invoke(row: Row): String = receiver.rowLine(row)
}
