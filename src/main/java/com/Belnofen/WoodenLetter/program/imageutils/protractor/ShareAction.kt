/*
 * A no-argument function object whose every call runs the activity's share.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

internal class ShareAction(
    private val receiver: ProtractorActivity
) : () -> Unit {

    override fun invoke() {
        receiver.share()
    }
}
