/*
 * A no-argument function object that forwards each invoke to dismiss on a ProtractorCallback, not
 * the activity.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import callback.ProtractorCallback

internal class DismissAction(
    private val receiver: ProtractorCallback
) : () -> Unit {

    override fun invoke() {
        receiver.dismiss()
    }
}
