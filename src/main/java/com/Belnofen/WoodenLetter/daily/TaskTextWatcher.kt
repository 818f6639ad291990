/*
 * Copies text edits from the dialog's body field (mode 0) or title field (any other mode) into the
 * fragment's model. A change is written only while DailyEditViewModel.canEdit allows it and the
 * text differs from the state, which stops programmatic setText calls from echoing back. Each
 * write also clears the error.
 */
package com.Belnofen.WoodenLetter.daily

import android.text.Editable
import android.text.TextWatcher

// Mode 0 watches the task body, any other mode the task title.
class TaskTextWatcher(
    private val fragment: CreateTaskDialogFragment,
    private val mode: Int
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { when (mode) { 0 -> {} else -> {} } }
    override fun afterTextChanged(editable: Editable?) { when (mode) { 0 -> {} else -> {} } }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            // The state is copied with only the edited field and error changed.
            0 -> { val viewModel = fragment.model; val body = text.toString(); val state = viewModel.state.value!!; if (DailyEditViewModel.canEdit(state) && state.body != body) viewModel.setState(state.copy(body = body, error = null)) }
            else -> { val viewModel = fragment.model; val title = text.toString(); val state = viewModel.state.value!!; if (DailyEditViewModel.canEdit(state) && state.title != title) viewModel.setState(state.copy(title = title, error = null)) }
        }
    }
}
