/*
 * Handles LiveData values in one of two ways chosen by type. Type 0 forwards each value unchanged
 * to an observer held in target. Any other type expects a LoadState and updates a bill editor
 * dialog from it: it fills the inputs, locks them while saving, shows errors, or dismisses with a
 * snackbar. A value of another type throws ClassCastException.
 */
package app.capture

import androidx.lifecycle.Observer
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBillEditor
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.LoadState

/**
 * Observer shared by two LiveData callbacks, selected by [type].
 */
class StateObserver(val type: Int, val target: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> (target as Observer<Any?>).onChanged(value)
            else -> {
                val dialog = target as BookkeepingBillEditor
                val saveButton = dialog.saveButton
                val viewModel = dialog.viewModel
                val controller = dialog.billsController
                // Branches follow the declaration order of LoadState.
                when ((value as LoadState).ordinal) {
                    // Ordinal 1 refills the fields from the view model. A raw amount of "0" is
                    // shown as an empty field. Inputs are then re-enabled.
                    1 -> {
                        dialog.keyboardVisible = true
                        dialog.amountInput.setText(
                            viewModel.amountInput.raw.takeIf { it != "0" } ?: ""
                        )
                        dialog.noteInput.setText(viewModel.note)
                        dialog.keyboardVisible = false
                        dialog.refreshSummary()
                        saveButton.setText("保存账单")
                        dialog.setInputsEnabled(true)
                    }
                    2 -> {
                        dialog.setInputsEnabled(false)
                        saveButton.setText("正在保存…")
                    }
                    // Ordinals 3, 6 and 7 end editing with a snackbar and close the dialog.
                    3 -> {
                        controller.showSnackbar("账单已保存")
                        dialog.dismiss()
                    }
                    5 -> {
                        // On the save error, the state is reset to READY and the message is shown,
                        // with the edited inputs left as they are.
                        viewModel.state.setValue(LoadState.READY)
                        dialog.errorView.text = "保存失败，请重试。修改内容已保留。"
                    }
                    6 -> {
                        controller.showSnackbar("这笔账单已不存在")
                        dialog.dismiss()
                    }
                    7 -> {
                        controller.showSnackbar("账号已变化，请重新打开账单")
                        dialog.dismiss()
                    }
                    else -> dialog.setInputsEnabled(false)
                }
            }
        }
    }
}
