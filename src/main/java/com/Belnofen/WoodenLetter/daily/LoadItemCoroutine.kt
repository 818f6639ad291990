/*
 * Looks up the item by its id, returning any failure as a Result instead of throwing.
 */
package com.Belnofen.WoodenLetter.daily

class LoadItemCoroutine(val viewModel: DailyViewModel, val item: DailyItem) {
    suspend fun load() = runCatching { viewModel.repository.findItem(item.id) }
}
