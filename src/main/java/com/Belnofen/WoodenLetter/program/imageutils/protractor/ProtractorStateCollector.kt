/*
 * Collects ProtractorState values from a flow and passes each one straight to the activity's
 * applyState, in the order the flow emits them.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import kotlinx.coroutines.flow.FlowCollector

internal class ProtractorStateCollector(
    private val activity: ProtractorActivity
) : FlowCollector<ProtractorState> {

    override suspend fun emit(value: ProtractorState) {
        handleState(value)
    }

    private fun handleState(state: ProtractorState) {
        activity.applyState(state)
    }
}
