/*
 * A no-argument function object whose every call runs the screen's choosePhoto.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

internal class ChoosePhotoAction(
    private val receiver: ProtractorActivity
) : () -> Unit {

    override fun invoke() {
        receiver.choosePhoto()
    }
}
