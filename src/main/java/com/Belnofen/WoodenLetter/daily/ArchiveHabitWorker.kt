/*
 * Applies an archive request and its keep flag through the view model's repository.
 */
package com.Belnofen.WoodenLetter.daily

suspend fun archiveHabitWorker(viewModel: HabitEditorViewModel, request: DailyHabitArchiveRequest, keep: Boolean) {
    applyRequestUpdate(viewModel.repository, request, keep)
}
