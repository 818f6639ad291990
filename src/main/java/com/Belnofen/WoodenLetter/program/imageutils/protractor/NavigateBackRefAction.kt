/*
 * A no-argument function object that calls navigateBack on the held activity each time it runs.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

internal class NavigateBackRefAction(
    private val receiver: ProtractorActivity
) : () -> Unit {

    override fun invoke() {
        receiver.navigateBack()
    }
}
