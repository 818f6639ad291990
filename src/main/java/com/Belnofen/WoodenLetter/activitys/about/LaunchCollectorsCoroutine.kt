package com.Belnofen.WoodenLetter.activitys.about

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Collects the UI state and the submit events while the given scope is active
fun MathUtils2.launchCollectors(scope: CoroutineScope) {
    // Each collect gets its own launch, because collect suspends until its flow ends and would
    // hold back a second collect in the same coroutine.
    scope.launch { viewModel.uiState.collect(FeedbackEventCollector(this@launchCollectors, 0)) }
    scope.launch { viewModel.events.collect(FeedbackEventCollector(this@launchCollectors, 1)) }
}
