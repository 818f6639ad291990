/*
 * Opens a number-entry dialog for either the duration or the rest time when the view is clicked.
 * ref2 0 chooses the duration title, and any other value chooses the rest time title. Both dialogs
 * are prefilled from the same shared IntRef and get a minute suffix. Their confirm button is
 * handed to a TimeInputClickListener that receives the dialog, fragment, IntRef and binding. The
 * codes are crossed: ref2 0 passes 1 onward, and other values pass 0.
 */
package app.valmeto.callbacks

import android.view.View
import app.camera.CommonUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.DialogClickHandler
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.databinding.DialogCreateValmeToBinding
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToTodoListFragment
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref

class TimeInputClickListener2 constructor(
    private val fragment: ValmeToTodoListFragment,
    private val ref1: Ref.IntRef,
    private val binding: DialogCreateValmeToBinding,
    private val ref2: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.ref2) {
            0 -> {
                val inputDialog = InputDialog(fragment.activity)
                inputDialog.setTitle(R.string.title_duration_time)
                val editText = inputDialog.editText
                // Input type 2 is the numeric class, so only number entry is offered.
                editText.setInputType(2)
                inputDialog.setConfirmListener(
                    DialogClickHandler(
                        0
                    )
                )
                inputDialog.show()
                // The prefill comes after show(). It shows the current value held in ref1 as text.
                inputDialog.setInput(this.ref1.element.toString())
                // The edit text must be a TextInputEditText, or this cast throws. Its enclosing
                // input layout receives the minute suffix.
                CommonUtils.getInputLayout(editText as TextInputEditText)
                    .setSuffixText(fragment.getString(R.string.minute))
                // The confirm button's click listener is set last, after the dialog is shown. It
                // receives the same IntRef, so both listeners see the same value.
                inputDialog.getConfirmButton()
                    .setOnClickListener(
                        TimeInputClickListener(
                            inputDialog,
                            fragment, this.ref1, this.binding,
                            1
                        )
                    )
            }

            else -> {
                val inputDialog2 = InputDialog(fragment.activity)
                inputDialog2.setTitle(R.string.label_rest_time)
                val editText2 = inputDialog2.editText
                editText2.setInputType(2)
                inputDialog2.setConfirmListener(
                    DialogClickHandler(0)
                )
                inputDialog2.show()
                // The rest time dialog also prefills from ref1, the same reference the duration
                // branch reads.
                inputDialog2.setInput(this.ref1.element.toString())
                CommonUtils.getInputLayout(editText2 as TextInputEditText)
                    .setSuffixText(fragment.getString(R.string.minute))
                // Code 0 goes to TimeInputClickListener here, the reverse of the duration branch.
                inputDialog2.getConfirmButton().setOnClickListener(
                    TimeInputClickListener(
                        inputDialog2,
                        fragment, this.ref1, this.binding, 0
                    )
                )
            }
        }
    }
}
