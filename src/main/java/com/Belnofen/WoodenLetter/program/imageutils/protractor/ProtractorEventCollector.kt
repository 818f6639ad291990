/*
 * Receives one-off ProtractorEvent values from a flow and turns each into a user-visible reaction
 * on the activity. The emit method only delegates to handleEvent.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorActivity.ProtractorScreen
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorViewModel.ProtractorEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ProtractorEventCollector(
    private val activity: ProtractorActivity
) : FlowCollector<ProtractorEvent> {

    override suspend fun emit(value: ProtractorEvent) {
        handleEvent(value)
    }

    /**
     * Written as a when expression, so it must cover every ProtractorEvent case: a new event type
     * fails to compile until handled here; Saved shows the protractor_saved message.
     */
    private fun handleEvent(event: ProtractorEvent) = when (event) {
        ProtractorEvent.Saved -> activity.showMessage(R.string.protractor_saved)
    }
}
