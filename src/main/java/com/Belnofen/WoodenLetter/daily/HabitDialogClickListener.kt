/*
 * Turns a click in the habit editor dialog into an action chosen by a fixed code: 0 dismisses, 1
 * saves a revision, 2 expands the icons, 3 saves the habit, and the other codes pick an icon pack.
 * Each handler reads the current state snapshot from the view model. Each save path first stores a
 * busy copy through saveState and only then launches the suspend save on viewModelScope, so later
 * clicks fail their busy checks.
 */
package com.Belnofen.WoodenLetter.daily

import android.view.View
import androidx.lifecycle.viewModelScope
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.launch

/** Click handlers of the habit editor dialog; [action] selects which button was pressed. */
class HabitDialogClickListener(
    private val dialog: DailyHabitEditDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = dialog.viewModel
        when (action) {
            0 -> {
                val state = viewModel.state.value!!
                // Dismissal is refused while a save runs or an archive request is pending.
                if (!state.busy && state.archiveRequest == null) dialog.dismiss()
            }
            1 -> {
                val state = viewModel.state.value!!
                if (state.editing && state.ready && !state.busy &&
                        !state.saved && state.archiveRequest == null) {
                    // If the saved-state handle holds no revision, the click does nothing and busy
                    // stays false.
                    val revision = viewModel.handle.get<Long>("revision")
                    if (revision != null) {
                        viewModel.saveState(state.copy(busy = true, error = null))
                        viewModel.viewModelScope.launch { viewModel.saveRevision(state, revision) }
                    }
                }
            }
            2 -> {
                val state = viewModel.state.value ?: return
                // Expansion applies only while the builtin pack is selected, and bindState then
                // redraws the dialog.
                if (state.pack == "builtin") {
                    dialog.expandedIcons = true
                    dialog.bindState(state)
                }
            }
            3 -> {
                val cur = viewModel.state.value!!
                val finalized = viewModel.withIconName(cur)
                // The checks run in order: isPristine, then required fields, then the icon check;
                // every failure after the first stores an error and leaves busy false.
                if (!HabitEditorViewModel.isPristine(finalized)) { return@onClick }
                if (!finalized.isSavable()) {
                    viewModel.saveState(finalized.copy(error = R.string.dd_required))
                    return@onClick
                }
                val originalIcon = viewModel.handle.get<String>("original_icon")
                if (!HabitIdResolver.isSameHabit(finalized.icon, originalIcon, viewModel.recentPackSource() as Boolean)) {
                    viewModel.saveState(finalized.copy(error = R.string.dd_icon_member_required))
                    return@onClick
                }
                // The request comes from the same finalized state that is passed to saveHabit.
                val saveRequest = finalized.resolveName()
                viewModel.saveState(finalized.copy(busy = true, error = null))
                viewModel.viewModelScope.launch {
                    viewModel.saveHabit(finalized, saveRequest)
                }
            }
            // Codes 4 to 6 pick a named pack, and any other code, negatives included, selects
            // blackball.
            4 -> viewModel.selectPack("builtin")
            5 -> viewModel.selectPack("squirrel")
            6 -> viewModel.selectPack("bit64")
            else -> viewModel.selectPack("blackball")
        }
    }
}
