/*
 * Feeds each trainingState emission to updateHeader, and collectLatest cancels an unfinished
 * update when a newer state arrives.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import kotlinx.coroutines.flow.collectLatest

private suspend fun SchulteGridActivity.observeTrainingState() {
    viewModel.trainingState.collectLatest { updateHeader(it) }
}
