/*
 * Handles a dismissal according to a kind code that the chosen constructor sets. Kind 1 hands the
 * decision delete request, fragment, sheet and dialog to DecisionFragment.cancelDeleteRequest.
 * Kind 0 detaches the sheet from the habit dialog and clears the dialog's pending archive request.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.DialogInterface
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionDeleteRequest
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionFragment
import common.ShownDialog

/**
 * Clears the pending archive request of the habit dialog when its own dialog is dismissed,
 * or forwards the dismissal of a decision delete dialog.
 */
class HabitDismissListener private constructor(
    private val kind: Int,
    private val owner: Any,
    private val sheetDialog: ShownDialog,
    private val target: Any
) : DialogInterface.OnDismissListener {

    /**
     * The request is kept so that onDismiss can check the state still holds this exact instance.
     */
    constructor(habitDialog: DailyHabitEditDialog, sheetDialog: ShownDialog, request: DailyHabitArchiveRequest) :
        this(0, habitDialog, sheetDialog, request)

    constructor(request: DecisionDeleteRequest, fragment: DecisionFragment, sheetDialog: ShownDialog) :
        this(1, request, sheetDialog, fragment)

    override fun onDismiss(dialog: DialogInterface) {
        when (kind) {
            1 -> DecisionFragment.cancelDeleteRequest(owner as DecisionDeleteRequest,
                target as DecisionFragment, sheetDialog, dialog)
            else -> {
                val habitDialog = owner as DailyHabitEditDialog
                val habitRequest = target as DailyHabitArchiveRequest
                // A listener left over from a replaced sheet stops here and does not touch the
                // newer sheet.
                if (habitDialog.sheetDialog !== sheetDialog) return

                habitDialog.sheetDialog = null
                habitDialog.lockStoredState = null
                val viewModel = habitDialog.model
                val state = viewModel.state.value!!
                // The identity check clears only this sheet's request, and a busy save keeps its
                // request untouched.
                if (!state.busy && state.archiveRequest === habitRequest) {
                    viewModel.saveState(state.copy(archiveRequest = null))
                }
            }
        }
    }
}
