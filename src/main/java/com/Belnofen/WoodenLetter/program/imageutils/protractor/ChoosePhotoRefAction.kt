/*
 * A no-argument function object; each invoke calls choosePhoto on the held activity.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

internal class ChoosePhotoRefAction(
    private val receiver: ProtractorActivity
) : () -> Unit {

    override fun invoke() {
        receiver.choosePhoto()
    }
}
