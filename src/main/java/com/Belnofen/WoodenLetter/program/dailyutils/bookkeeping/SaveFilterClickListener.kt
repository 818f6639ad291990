package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.view.View
import com.Belnofen.WoodenLetter.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Click listener for the save button of the saved filter name dialog.
 */
class SaveFilterClickListener : View.OnClickListener {
    /**
     * A Ref, so the flag object can be shared with whoever created this listener.
     */
    private val busy: Ref.BooleanRef
    private val nameLayout: TextInputLayout
    private val nameInput: TextInputEditText
    private val controller: BookkeepingSavedFiltersController
    private val saveButton: MaterialButton
    private val filter: SavedRecordFilter?
    private val callback: RecordsFilter
    private val dialog: BottomSheetExpander

    constructor(
        ref: Ref.BooleanRef,
        nameLayout: TextInputLayout,
        nameInput: TextInputEditText,
        controller: BookkeepingSavedFiltersController,
        saveButton: MaterialButton,
        filter: SavedRecordFilter?,
        type: RecordsFilter,
        shape: BottomSheetExpander
    ) {
        this.busy = ref
        this.nameLayout = nameLayout
        this.nameInput = nameInput
        this.controller = controller
        this.saveButton = saveButton
        this.filter = filter
        this.callback = type
        this.dialog = shape
    }

    /**
     * Validates the entered name, then saves the filter in the activity's lifecycle scope.
     *
     * @param view Clicked view
     */
    override fun onClick(view: View) {
        // Taps are ignored while a save is in flight, which prevents duplicate saves.
        if (busy.element) return

        // The previous error is cleared before validating again.
        nameLayout.setError(null as CharSequence?)
        val name = nameInput.getText()?.toString() ?: ""
        // Blank and whitespace-only names are rejected. Other names are not trimmed and are saved
        // as typed.
        if (name.isBlank()) {
            nameLayout.setError(controller.activity.getString(R.string.bk_filter_name_required))
            return
        }

        // Set before launch, so a second tap before the coroutine starts is also blocked.
        busy.element = true
        saveButton.setEnabled(false)
        controller.activity.lifecycleScope.launch {
            try {
                controller.saveFilter(filter, name, callback, dialog, nameLayout, busy, saveButton)
                // The sheet is dismissed only when saveFilter returns normally without setting an
                // error on the name field; otherwise it stays open.
                if (nameLayout.getError() == null) {
                    dialog.sheet.dismiss()
                }
            } finally {
                busy.element = false
                saveButton.setEnabled(true)
            }
        }
    }
}
