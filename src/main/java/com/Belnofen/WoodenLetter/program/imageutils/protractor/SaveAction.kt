/*
 * A no-argument function object whose every call runs the activity's save.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

internal class SaveAction(
    private val receiver: ProtractorActivity
) : () -> Unit {

    override fun invoke() {
        receiver.save()
    }
}
