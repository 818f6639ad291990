/*
 * Fetches the task's stored item by its id; any exception propagates to the caller.
 */
package com.Belnofen.WoodenLetter.daily

class LoadTaskCoroutine(val owner: DailyEditViewModel, val s: DailyTaskCreateState) {
    suspend fun load() = owner.database.findItem(s.id)
}
