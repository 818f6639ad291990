/*
 * Collects the view model's UI state and feeds each value to a HostFlowCollector created with code
 * 1.
 */
package com.Belnofen.WoodenLetter.daily

import kotlinx.coroutines.CoroutineScope

internal class SkinFlowCollector(
    private val center: DailyViewModel3,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        center.viewModel.uiState.collect(HostFlowCollector(1, center))
    }
}
