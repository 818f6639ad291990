/*
 * A no-argument function object; each invoke calls showHistory on the activity.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

internal class ShowHistoryHandler(
    private val receiver: ProtractorActivity
) : () -> Unit {

    override fun invoke() {
        receiver.showHistory()
    }
}
