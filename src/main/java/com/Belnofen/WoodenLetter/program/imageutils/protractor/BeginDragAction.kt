package com.Belnofen.WoodenLetter.program.imageutils.protractor

/**
 * Passes its Int argument unchanged to the view model's beginDrag.
 */
internal class BeginDragAction(
    private val receiver: ProtractorViewModel
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        receiver.beginDrag(p1)
    }
}
