/*
 * A no-argument function object that returns a ProtractorView's viewport to zero offset and lays
 * it out again.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

internal class ResetViewportAction(
    private val receiver: ProtractorView
) : () -> Unit {

    override fun invoke() {
        // Animation stops first, then offsets reset to 0 before layout reruns at the current size.
        receiver.stopAnimation()
        receiver.pendingBitmap = null
        receiver.offsetX = 0
        receiver.offsetY = 0
        receiver.updateLayout(receiver.getWidth(),receiver.getHeight(), null)
    }
}
