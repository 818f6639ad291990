/*
 * Adapts openHistory to a one-argument function type, passing the chosen ProtractorHistoryEntry
 * through unchanged.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

internal class OpenHistoryAction(
    private val receiver: ProtractorActivity
) : (ProtractorHistoryEntry) -> Unit {

    override fun invoke(p0: ProtractorHistoryEntry) {
        receiver.openHistory(p0)
    }
}
