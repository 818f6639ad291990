package com.Belnofen.WoodenLetter.program.imageutils.protractor

/**
 * Passes the index and the point unchanged to the protractor screen's drag.
 */
internal class DragAction(
    private val receiver: ProtractorActivity
) : (Int, ProtractorPoint) -> Unit {

    override fun invoke(p1: Int, p2: ProtractorPoint) {
        receiver.drag(p1, p2)
    }
}
