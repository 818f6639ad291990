/*
 * Passes a request, with the view model's repository, to applyRequestUpdate.
 */
package com.Belnofen.WoodenLetter.daily

internal fun HabitEditorViewModel.applyRequest(request: DailyHabitArchiveRequest?) {
    applyRequestUpdate(repository, request, null)
}
