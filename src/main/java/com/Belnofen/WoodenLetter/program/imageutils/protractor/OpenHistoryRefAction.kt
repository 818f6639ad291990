/*
 * A one-argument function object that hands each ProtractorHistoryEntry it receives to the
 * activity's openHistory unchanged.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

internal class OpenHistoryRefAction(
    private val receiver: ProtractorActivity
) : (ProtractorHistoryEntry) -> Unit {

    override fun invoke(p0: ProtractorHistoryEntry) {
        receiver.openHistory(p0)
    }
}
