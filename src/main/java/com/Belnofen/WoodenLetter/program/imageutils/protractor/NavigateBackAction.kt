/*
 * A no-argument function object whose every call runs the activity's navigateBack.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

internal class NavigateBackAction(
    private val receiver: ProtractorActivity
) : () -> Unit {

    override fun invoke() {
        receiver.navigateBack()
    }
}
