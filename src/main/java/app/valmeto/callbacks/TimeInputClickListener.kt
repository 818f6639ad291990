/*
 * Validates a minute count typed into an input dialog and, when it passes, records it for the
 * dialog that creates a to-do item. On failure the click handler puts an error on the input's
 * surrounding layout and leaves the dialog open. On success it writes the number into the shared
 * IntRef, shows it on a label of the creation binding and dismisses the dialog.
 */
package app.valmeto.callbacks

import android.view.View
import app.camera.CommonUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.databinding.DialogCreateValmeToBinding
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToTodoListFragment
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref

/**
 * customTime is written in place, so any code holding the same Ref sees the accepted value.
 */
class TimeInputClickListener(
    val dialog: InputDialog,
    val fragment: ValmeToTodoListFragment,
    val customTime: Ref.IntRef,
    val b: DialogCreateValmeToBinding,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Mode 0 edits the rest time, which is capped at 60 minutes and shown in restTimeText. Any
        // other mode edits the duration, which is capped at 200 and shown on customChip. Both
        // modes need at least 1.
        when (mode) {
            0 -> {
                fun invalidTime(time: Int): Boolean {
                    return time < 1
                }

                when {
                    // Empty or non-numeric input counts as 0 and fails the lower bound. The
                    // upper bound is tested before the lower.
                    (dialog.input.toIntOrNull() ?: 0) > 60 -> CommonUtils.getInputLayout(dialog.editText as TextInputEditText).error =
                        fragment.getString(R.string.prompt_rest_time_too_long)

                    invalidTime(dialog.input.toIntOrNull() ?: 0) -> CommonUtils.getInputLayout(dialog.editText as TextInputEditText).error =
                        fragment.getString(R.string.prompt_not_less_than_one_minute)

                    else -> {
                        // toInt cannot throw here, because unparseable text became 0 above and was
                        // rejected, so only 1 to 60 arrives. For example, "30" stores 30 and shows
                        // 30 followed by the minute string.
                        customTime.element = dialog.input.toInt()
                        b.restTimeText.text =
                            "${customTime.element} ${fragment.getString(R.string.minute)}"
                        dialog.dismiss()
                    }
                }
            }

            else -> {
                fun invalidTime(time: Int): Boolean {
                    return time < 1
                }

                when {
                    (dialog.input.toIntOrNull() ?: 0) > 200 -> CommonUtils.getInputLayout(dialog.editText as TextInputEditText).error =
                        fragment.getString(R.string.prompt_duration_time_too_long)

                    invalidTime(dialog.input.toIntOrNull() ?: 0) -> CommonUtils.getInputLayout(dialog.editText as TextInputEditText).error =
                        fragment.getString(R.string.prompt_not_less_than_one_minute)

                    else -> {
                        // The reasoning matches the rest branch, with a range of 1 to 200. For
                        // example, "250" is rejected as too long before the lower bound is ever
                        // checked.
                        customTime.element = dialog.input.toInt()
                        b.customChip.text =
                            "${customTime.element} ${fragment.getString(R.string.minute)}"
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
