/*
 * Loads the habit being edited on the IO dispatcher and records its revision, icon and display
 * name in the view model's handle. It then copies the name, icon, mask and resolved pack into the
 * editor state and marks it ready. Any failure sets either a conflict error or a generic error
 * instead.
 */
package com.Belnofen.WoodenLetter.daily

import android.app.Application
import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadHabitPreset(app: Application, viewModel: HabitEditorViewModel) {
    try {
        val habit = withContext(Dispatchers.IO) {
            viewModel.findHabit()
        } ?: throw DailyStateException()
        val iconKey = habit.icon
        val icon = DailyHabitCatalog.findHabitIcon(habit.preset)
        val displayName = habit.name ?: app.getString(icon?.nameRes ?: R.string.dd_words)
        viewModel.handle["revision"] = habit.revision
        viewModel.handle["original_icon"] = iconKey
        viewModel.handle["original_name"] = displayName
        // True when the shown name came from the preset fallback rather than from the stored
        // habit.
        viewModel.handle["preset_name"] = habit.name == null
        viewModel.handle["loaded"] = true
        val state = viewModel.state.value!!
        viewModel.saveState(
            state.copy(
                name = displayName,
                icon = iconKey,
                mask = habit.mask,
                pack = HabitIdResolver.resolveHabitId(iconKey, null, false),
                ready = true
            )
        )
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        val state = viewModel.state.value!!
        viewModel.saveState(state.copy(error = if (error is DailyStateException) R.string.dd_conflict else R.string.dd_error))
    }
}
