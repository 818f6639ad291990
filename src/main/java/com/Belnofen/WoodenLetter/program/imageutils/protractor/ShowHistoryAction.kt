/*
 * A no-argument function object that forwards each call to showHistory.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

internal class ShowHistoryAction(
    private val receiver: ProtractorActivity
) : () -> Unit {

    override fun invoke() {
        receiver.showHistory()
    }
}
