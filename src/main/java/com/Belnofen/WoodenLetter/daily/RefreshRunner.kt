/*
 * Loads one snapshot from the view model's repository, suspending until it returns.
 */
package com.Belnofen.WoodenLetter.daily

internal class RefreshRunner(private val viewModel: DailyViewModel) {
    suspend fun run(): DailySnapshot2 = viewModel.repository.loadSnapshot()
}
