/*
 * Forwards a completion write's base and desired states to the repository's updateItemState.
 */
package com.Belnofen.WoodenLetter.daily

suspend fun DailyViewModel.writeCoroutine(write: DailyCompletionWrite) =
        repository.updateItemState(write.base, write.desired)
