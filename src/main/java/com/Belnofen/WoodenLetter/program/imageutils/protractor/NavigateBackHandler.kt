/*
 * A no-argument function object; each invoke calls navigateBack on the held activity.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

internal class NavigateBackHandler(
    private val receiver: ProtractorActivity
) : () -> Unit {

    override fun invoke() {
        receiver.navigateBack()
    }
}
