package com.Belnofen.WoodenLetter.daily

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the repository's request building for the state's habit id and the given revision on the IO
 * dispatcher, then returns its result to the caller's context.
 */
private suspend fun DailyHabitCreateController.fetchRevisionRequest(state: DailyHabitCreateState, revision: Long) = withContext(Dispatchers.IO) {
            repository.buildRequestForHabit(state.habitId, revision)
        }
