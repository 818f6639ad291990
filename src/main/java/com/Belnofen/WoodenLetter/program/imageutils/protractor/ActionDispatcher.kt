package com.Belnofen.WoodenLetter.program.imageutils.protractor

/** Names the work that the session store saves and restores. */
internal class ActionDispatcher {
    /** An image together with the measurement state drawn on it. */
    data class MeasurementTask(val image: ProtractorImage, val state: ProtractorState)
}
