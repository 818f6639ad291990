/*
 * A no-argument function object that forwards each call to askForPhoto.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

internal class AskForPhotoAction(
    private val receiver: ProtractorActivity
) : () -> Unit {

    override fun invoke() {
        receiver.askForPhoto()
    }
}
