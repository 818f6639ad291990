/*
 * Wraps a string and a callback as a no-argument function that passes the string to the callback.
 * Both mode branches make the same call.
 */
package com.Belnofen.WoodenLetter.daily

class StringCallbackInvoker(
    val value: String,
    val mode: Int,
    val callback: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> callback(value)
            else -> callback(value)
        }
    }
}
