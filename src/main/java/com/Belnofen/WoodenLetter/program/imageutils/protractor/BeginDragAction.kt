package com.Belnofen.WoodenLetter.program.imageutils.protractor

/**
 * Passes its Int argument unchanged to the protractor screen's beginDrag.
 */
internal class BeginDragAction(
    private val receiver: ProtractorActivity
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        receiver.beginDrag(p1)
    }
}
